/*
 * Spends a per-player tool protection budget to stop tools from wearing out. When an iron, gold,
 * stone, wooden or diamond pickaxe, axe, spade or hoe takes damage, the player's toolsprotectpower
 * value is read from the player config. At 2 or more, the damage is cancelled and the value is
 * lowered by 2 and saved. Below 2, a one-time warning is sent, guarded by the system26 flag.
 */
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

public class ToolsDamage implements Listener {

	@EventHandler
	public void onToolsDamage(final PlayerItemDamageEvent e) {

		final Player player = e.getPlayer();
		final Material ipickaxe = Material.IRON_PICKAXE;
		final Material iaxe = Material.IRON_AXE;
		final Material ispade = Material.IRON_SPADE;
		final Material ihoe = Material.IRON_HOE;
		final Material gpickaxe = Material.GOLD_PICKAXE;
		final Material gaxe = Material.GOLD_AXE;
		final Material gspade = Material.GOLD_SPADE;
		final Material ghoe = Material.GOLD_HOE;
		final Material spickaxe = Material.STONE_PICKAXE;
		final Material saxe = Material.STONE_AXE;
		final Material sspade = Material.STONE_SPADE;
		final Material shoe = Material.STONE_HOE;
		final Material wpickaxe = Material.WOOD_PICKAXE;
		final Material waxe = Material.WOOD_AXE;
		final Material wspade = Material.WOOD_SPADE;
		final Material whoe = Material.WOOD_HOE;
		final Material dpickaxe = Material.DIAMOND_PICKAXE;
		final Material daxe = Material.DIAMOND_AXE;
		final Material dspade = Material.DIAMOND_SPADE;
		final Material dhoe = Material.DIAMOND_HOE;

		final ItemStack item = e.getItem();

		// A missing key reads as 0, so players without a stored value get no protection.
		final int protectPower = Main.plugin.getPlayerConfig().getInt(
				"Players." + player.getName() + ".toolsprotectpower");

		if ((item.getType() == dpickaxe) || (item.getType() == gpickaxe)
				|| (item.getType() == ipickaxe) || (item.getType() == spickaxe)
				|| (item.getType() == wpickaxe) || (item.getType() == daxe)
				|| (item.getType() == gaxe) || (item.getType() == iaxe)
				|| (item.getType() == saxe) || (item.getType() == waxe)
				|| (item.getType() == dspade) || (item.getType() == gspade)
				|| (item.getType() == ispade)
				|| (item.getType() == sspade)
				|| (item.getType() == wspade) || (item.getType() == dhoe)
				|| (item.getType() == ghoe) || (item.getType() == ihoe)
				|| (item.getType() == shoe) || (item.getType() == whoe)) {

			// Each cancelled damage event costs 2 points. Starting at 5, the value goes from 5 to
			// 3 to 1, and the third damage goes through and may trigger the warning.
			if (protectPower >= 2) {

				e.setCancelled(true);

				Main.plugin.getPlayerConfig().set(
						"Players." + player.getName() + ".toolsprotectpower",
						protectPower - 2);
				Main.plugin.saveDefaultConfig();
				// An IOException from writing the file is dropped, which leaves the lowered value
				// only in the loaded config.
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
				// Setting system26 to true stops the warning from repeating on later damage while
				// the value stays below 2. The flag is changed only in the loaded config, as this
				// branch makes no save call.
				player.sendMessage(Code.getm("ToolsProtectionPowerOver"));
				Main.plugin.getPlayerConfig().set(
						"Players." + player.getName() + ".system26", true);
			}

		}

	}

}
