/*
 * Applies the same scheme as the tool listener to swords and bows. Each damage event on a diamond,
 * gold, iron, stone or wooden sword, or on a bow, spends 2 points of the player's
 * weaponprotectpower to cancel the wear. Once fewer than 2 points remain, a warning is sent while
 * system27 still contains false, and the flag is then set to true.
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

public class WeaponDamage implements Listener {

	@EventHandler
	public void onWeaponDamage(final PlayerItemDamageEvent e) {

		final Player player = e.getPlayer();
		final Material dsword = Material.DIAMOND_SWORD;
		final Material gsword = Material.GOLD_SWORD;
		final Material isword = Material.IRON_SWORD;
		final Material ssword = Material.STONE_SWORD;
		final Material wsword = Material.WOOD_SWORD;
		final Material bow = Material.BOW;

		final ItemStack item = e.getItem();

		final int protectPower = Main.plugin.getPlayerConfig().getInt(
				"Players." + player.getName() + ".weaponprotectpower");

		if ((item.getType() == dsword) || (item.getType() == gsword)
				|| (item.getType() == isword) || (item.getType() == ssword)
				|| (item.getType() == wsword) || (item.getType() == bow)) {

			// With 3 points, the first hit is absorbed and 1 point remains; the next hit damages
			// the weapon, since 1 is below the cost.
			if (protectPower >= 2) {

				e.setCancelled(true);

				Main.plugin.getPlayerConfig().set(
						"Players." + player.getName() + ".weaponprotectpower",
						protectPower - 2);
				Main.plugin.saveDefaultConfig();
				try {

					Main.plugin.getPlayerConfig().save(
							Main.plugin.getPlayerConfigFile());

				} catch (final IOException ex) {

				}

			} else if ((protectPower < 2)
					&& Main.plugin
							.getPlayerConfig()
							.getString(
									"Players." + player.getName() + ".system27")
							.contains("false")) {
				player.sendMessage(Code.getm("WeaponProtectionPowerOver"));
				Main.plugin.getPlayerConfig().set(
						"Players." + player.getName() + ".system27", true);
			}

		}

	}

}
