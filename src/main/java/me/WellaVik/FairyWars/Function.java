/*
 * Opens inventory views for a player: a 27-slot chest, an anvil or a crafting table, each created
 * with no holder and a gold title.
 */
package me.WellaVik.FairyWars;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class Function {
	public static void openFunction(Player player) {
		// Same size and title as Dustbin.openGui, so a listener matching on the title sees no
		// difference between the two.
		Inventory inv = Bukkit.createInventory(null, 27, Code.color("&6Dustbin"));
		player.openInventory(inv);
		
	}
	public static void openAnvil(Player player) {
		// The title goes through Code.color, as in openCraft.
		Inventory inv = Bukkit.createInventory(null, InventoryType.ANVIL, Code.color("&6Test"));
		player.openInventory(inv);
		
	}
	public static void openCraft(Player player) {
		Inventory inv = Bukkit.createInventory(null, InventoryType.WORKBENCH, Code.color("&6Test"));
		player.openInventory(inv);
	}
}
