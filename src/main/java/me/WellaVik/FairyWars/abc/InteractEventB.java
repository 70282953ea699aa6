/*
 * Holds back one enchanted ink sack when a player dies and hands a fresh copy back on respawn.
 * Both handlers rebuild the same item from scratch. onDeath finds it among the drops by equality,
 * and the per-player "armordie" entry in the player config is the only state carried from death to
 * respawn: it is set to 1 on death and back to 0 once the item is given.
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
 * Keeps the "ArmorUnbreaking" ink sack from dropping on death and gives it back on respawn, with
 * the player's "armordie" value linking the two events.
 */
public class InteractEventB implements Listener {
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player player = e.getEntity();
		// The item is rebuilt on every death and must equal the carried one in type, lore order,
		// name and enchant levels, or contains below finds no match.
		ItemStack item = new ItemStack(Material.INK_SACK);
		ArrayList<String> lore = new ArrayList();
		ItemMeta meta = item.getItemMeta();
		lore.add(Code.color("&6Armor Unbreakable"));
		lore.add(Code.color("&6When This Item On Hand"));
		lore.add("");
		lore.add(Code.color("&cRight Click To Use"));
		lore.add(Code.color("&cUndropable"));
		meta.addEnchant(Enchantment.DURABILITY, 3, true);
		meta.addEnchant(Enchantment.THORNS, 2, true);
		meta.setDisplayName(Code.color("&6ArmorUnbreaking"));
		meta.setLore(lore);
		item.setItemMeta(meta);
		// Bukkit's ItemStack equality also compares the amount, so only a single-item stack
		// matches, and remove drops just the first match. With keepInventory on nothing is
		// dropped, so no flag is set.
		if (!e.getKeepInventory() && e.getDrops().contains(item)) {
			e.getDrops().remove(item);
			Main.plugin.getPlayerConfig().set("Players." + player.getName() + ".armordie", 1);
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
		// Same template as in onDeath; the two must stay identical so the item handed back is the
		// one that was held back.
		ItemStack item = new ItemStack(Material.INK_SACK);
		ArrayList<String> lore = new ArrayList();
		ItemMeta meta = item.getItemMeta();
		lore.add(Code.color("&6Armor Unbreakable"));
		lore.add(Code.color("&6When This Item On Hand"));
		lore.add("");
		lore.add(Code.color("&cRight Click To Use"));
		lore.add(Code.color("&cUndropable"));
		meta.addEnchant(Enchantment.DURABILITY, 3, true);
		meta.addEnchant(Enchantment.THORNS, 2, true);
		meta.setDisplayName(Code.color("&6ArmorUnbreaking"));
		meta.setLore(lore);
		item.setItemMeta(meta);
		// Expects the "armordie" key to exist. JoinListener creates it with 0 on a player's first join.
		if (Main.plugin.getPlayerConfig().getString("Players." + player.getName() + ".armordie").contains("1")) {
			// The stored int reads back as the string "1" through getString. Resetting it to 0
			// afterwards stops later respawns from handing out another copy.
			player.getInventory().addItem(item);
			Main.plugin.getPlayerConfig().set("Players." + player.getName() + ".armordie", 0);
			Main.plugin.saveDefaultConfig();
			try {
				Main.plugin.getPlayerConfig().save(Main.plugin.getPlayerConfigFile());
			} catch (IOException ex) {
			}
		}
	}
}
