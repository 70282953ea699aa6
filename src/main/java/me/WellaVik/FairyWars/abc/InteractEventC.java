/*
 * Does for an enchanted spider eye what the ink sack listener does: onDeath removes one matching
 * copy from the death drops and marks the player, and onrespawn gives a rebuilt copy back and
 * clears the mark. The mark is the player-config value under ".weapondie", written as 1 and 0, and
 * the player config file is saved after each change.
 */
package me.WellaVik.FairyWars.abc;

import java.io.IOException;
import java.util.ArrayList;

import me.WellaVik.FairyWars.Code;
import me.WellaVik.FairyWars.Main;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The weapon version of InteractEventB. It holds back the "WeaponUnbreaking" spider eye on death
 * and returns it on respawn through its own "weapondie" value.
 */
public class InteractEventC implements Listener {
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player player = e.getEntity();
		// Only the material, lore and name differ from the armour item; the Unbreaking 3 and
		// Thorns 2 enchants are the same, and all of it must match the carried item exactly for
		// the drop check to find it.
		ItemStack item = new ItemStack(Material.SPIDER_EYE);
		ArrayList<String> lore = new ArrayList();
		ItemMeta meta = item.getItemMeta();
		lore.add(Code.color("&6Weapon Unbreakable"));
		lore.add(Code.color("&6When This Item On Hand"));
		lore.add("");
		lore.add(Code.color("&cRight Click To Use"));
		lore.add(Code.color("&cUndropable"));
		meta.addEnchant(Enchantment.DURABILITY, 3, true);
		meta.addEnchant(Enchantment.THORNS, 2, true);
		meta.setDisplayName(Code.color("&6WeaponUnbreaking"));
		meta.setLore(lore);
		item.setItemMeta(meta);
		// Matching uses ItemStack equality, amount included, so a stack of two such eyes is left
		// in the drops and no flag is written.
		if (!e.getKeepInventory() && e.getDrops().contains(item)) {
			e.getDrops().remove(item);
			// Its own "weapondie" key, so only this listener gives its item back.
			Main.plugin.getPlayerConfig().set("Players." + player.getName() + ".weapondie", 1);
			Main.plugin.saveDefaultConfig();
			try {
				Main.plugin.getPlayerConfig().save(Main.plugin.getPlayerConfigFile());
			} catch (IOException ex) {
			}
		}
	}

	@EventHandler
	public void onrespawn(PlayerRespawnEvent e) {
		Player player = e.getPlayer();
		ItemStack item = new ItemStack(Material.SPIDER_EYE);
		ArrayList<String> lore = new ArrayList();
		ItemMeta meta = item.getItemMeta();
		lore.add(Code.color("&6Weapon Unbreakable"));
		lore.add(Code.color("&6When This Item On Hand"));
		lore.add("");
		lore.add(Code.color("&cRight Click To Use"));
		lore.add(Code.color("&cUndropable"));
		meta.addEnchant(Enchantment.DURABILITY, 3, true);
		meta.addEnchant(Enchantment.THORNS, 2, true);
		meta.setDisplayName(Code.color("&6WeaponUnbreaking"));
		meta.setLore(lore);
		item.setItemMeta(meta);
		// Needs the "weapondie" key that JoinListener writes on first join.
		if (Main.plugin.getPlayerConfig().getString("Players." + player.getName() + ".weapondie").contains("1")) {
			// For example, a value of 1 left by onDeath reads as "1", so the eye is added and the
			// value drops to 0. A player who died with keepInventory on still has 0 and gets
			// nothing.
			player.getInventory().addItem(item);
			Main.plugin.getPlayerConfig().set("Players." + player.getName() + ".weapondie", 0);
			Main.plugin.saveDefaultConfig();
			try {
				Main.plugin.getPlayerConfig().save(Main.plugin.getPlayerConfigFile());
			} catch (IOException ex) {
			}
		}
	}
}
