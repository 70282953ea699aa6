package me.WellaVik.FairyWars.abc;

import me.WellaVik.FairyWars.Code;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Turns clicked ice or packed ice into a water bucket, using up one empty bucket from the hand.
 */
public class Water implements Listener {

	@EventHandler
	public void onRightClick(final PlayerInteractEvent e) {

		final Player player = e.getPlayer();

		@SuppressWarnings("deprecation")
		final ItemStack water = new ItemStack(Material.WATER_BUCKET);

		@SuppressWarnings("deprecation")
		final ItemStack bucket = new ItemStack(Material.BUCKET);
		final int bucketAmount = player.getItemInHand().getAmount();
		// One bucket is used per conversion: holding 3 buckets leaves 2 in hand.
		// The last bucket leaves the hand empty; with more in hand, a full inventory stops the
		// conversion, as the filled bucket would find no slot.
		@SuppressWarnings("deprecation")
		final ItemStack remainingBuckets = new ItemStack(Material.BUCKET,
				bucketAmount - 1);

		// Either mouse button counts, and only a bucket with no extra meta matches.
		if ((Code.inTerritory(player) || Code.inWilderness(player))
				&& (player.getItemInHand().isSimilar(bucket))
				&& (e.getAction().equals(Action.RIGHT_CLICK_BLOCK) || e
						.getAction().equals(Action.LEFT_CLICK_BLOCK))
				&& ((e.getClickedBlock().getType().equals(Material.ICE)) || (e
						.getClickedBlock().getType()
						.equals(Material.PACKED_ICE)))) {
			if (!player.hasPermission("fairywars.waterbucket")
					&& !player.getPlayer().isOp()) {
				player.sendMessage(Code.np());

			} else if (bucketAmount == 1 || !Code.isInvFull(player)) {
				e.getPlayer().setItemInHand(bucketAmount > 1 ? remainingBuckets : null);
				e.getPlayer().getInventory().addItem(water);
				// The ice is replaced by air, not melted, so no water source is left behind.
				e.getClickedBlock().setType(Material.AIR);
				// Cancelling keeps the default interaction from also running on this click.
				e.setCancelled(true);
				player.sendMessage(Code.getm("SuccessBecomeWater"));
			}

		}

	}

}
