package me.WellaVik.FairyWars.abc;

import java.io.IOException;

import me.WellaVik.FairyWars.Code;
import me.WellaVik.FairyWars.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Spends stored tool protection power to keep tools from losing durability.
 */
public class ToolsDamage implements Listener {

	@EventHandler
	public void onToolsDamage(final PlayerItemDamageEvent e) {

		final Player player = e.getPlayer();
		// All twenty variables hold tools, not armour: pickaxe, axe, spade and hoe in each of five
		// materials.
		final Material ihelmet = Material.IRON_PICKAXE;
		final Material ichest = Material.IRON_AXE;
		final Material ileggings = Material.IRON_SPADE;
		final Material iboots = Material.IRON_HOE;
		final Material ghelmet = Material.GOLD_PICKAXE;
		final Material gchest = Material.GOLD_AXE;
		final Material gleggings = Material.GOLD_SPADE;
		final Material gboots = Material.GOLD_HOE;
		final Material lhelmet = Material.STONE_PICKAXE;
		final Material lchest = Material.STONE_AXE;
		final Material lleggings = Material.STONE_SPADE;
		final Material lboots = Material.STONE_HOE;
		final Material chelmet = Material.WOOD_PICKAXE;
		final Material cchest = Material.WOOD_AXE;
		final Material cleggings = Material.WOOD_SPADE;
		final Material cboots = Material.WOOD_HOE;
		final Material dhelmet = Material.DIAMOND_PICKAXE;
		final Material dchest = Material.DIAMOND_AXE;
		final Material dleggings = Material.DIAMOND_SPADE;
		final Material dboots = Material.DIAMOND_HOE;

		final ItemStack item = e.getItem();

		// getInt returns 0 when no value is stored, so such players get no protection.
		final int protectPower = Main.plugin.getPlayerConfig().getInt(
				"Players." + player.getName() + ".toolsprotectpower");

		if ((item.getType() == dhelmet) || (item.getType() == ghelmet)
				|| (item.getType() == ihelmet) || (item.getType() == lhelmet)
				|| (item.getType() == chelmet) || (item.getType() == dchest)
				|| (item.getType() == gchest) || (item.getType() == ichest)
				|| (item.getType() == lchest) || (item.getType() == cchest)
				|| (item.getType() == dleggings) || (item.getType() == gleggings)
				|| (item.getType() == ileggings)
				|| (item.getType() == lleggings)
				|| (item.getType() == cleggings) || (item.getType() == dboots)
				|| (item.getType() == gboots) || (item.getType() == iboots)
				|| (item.getType() == lboots) || (item.getType() == cboots)) {

			// Each cancelled damage event costs 2 power. A balance of 7 covers three events and
			// leaves 1, which is below the threshold.
			if (protectPower >= 2) {

				// Cancelling leaves the tool's durability unchanged for this event.
				e.setCancelled(true);

				Main.plugin.getPlayerConfig().set(
						"Players." + player.getName() + ".toolsprotectpower",
						protectPower - 2);
				Main.plugin.saveDefaultConfig();
				// The file is saved on every spend so the new balance persists.
				try {

					Main.plugin.getPlayerConfig().save(
							Main.plugin.getPlayerConfigFile());

				} catch (final IOException ex) {

				}

			} else if ((protectPower < 2)
					&& Main.plugin
							.getPlayerConfig()
							.getString(
									"Players." + player.getName() + ".system26")
							.contains("false")) {
				// system26 is a one-time flag. The warning is sent only while it reads false, and
				// setting it to true keeps later damage silent.
				player.sendMessage(Code.getm("ToolsProtectionPowerOver"));
				Main.plugin.getPlayerConfig().set(
						"Players." + player.getName() + ".system26", true);
			}

		}

	}

}
