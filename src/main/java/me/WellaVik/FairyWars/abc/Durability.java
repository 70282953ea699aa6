/*
 * Reports the name, numeric id and maximum stack size of a clicked block to a player holding a
 * specific enchanted stick, and cancels the click so it has no other effect.
 */
package me.WellaVik.FairyWars.abc;

import java.util.ArrayList;

import me.WellaVik.FairyWars.Code;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Durability implements Listener {
	@EventHandler 
	public void onRightClick(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		
		// The reference is rebuilt on every interact event and compared with equals, so the held
		// item must be a single stick with exactly this name, lore and Unbreaking 2.
		ItemStack item = new ItemStack(Material.STICK);
		ArrayList<String> lore = new ArrayList<>();
		ItemMeta im = item.getItemMeta();
		
		lore.add(Code.color("&6Right Click The Block"));
		lore.add(Code.color("&6To Check The Name And ID"));
		im.setDisplayName(Code.color("&6Checking &5Stick"));
		im.addEnchant(Enchantment.DURABILITY, 2, true);
		im.setLore(lore);
		item.setItemMeta(im);
		
		if(player.getItemInHand().equals(item)) {
			// Both left and right clicks on a block qualify, while clicks on air are ignored,
			// which keeps getClickedBlock from being null below.
			if(e.getAction().equals(Action.RIGHT_CLICK_BLOCK) || e.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				if(player.hasPermission("fairywars.item.checkstick") || player.getPlayer().isOp()) {
					String name = e.getClickedBlock().getType().name();
					int id = e.getClickedBlock().getType().getId();
					int mss = e.getClickedBlock().getType().getMaxStackSize();
					e.setCancelled(true);
					player.sendMessage(Code.gPrefix() + Code.color("&dBlockName: &a") + name);
					player.sendMessage(Code.gPrefix() + Code.color("&dBlockId: &a") + id);
					player.sendMessage(Code.gPrefix() + Code.color("&dBlockMaxStackSize: &a") + mss);					
				} else {
					player.sendMessage(Code.npi());
				}
					
			}
					
		}

	}

}
