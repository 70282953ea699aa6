/*
 * Opens an empty 27-slot chest view with no holder, titled gold Dustbin, for the player.
 */
package me.WellaVik.FairyWars;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Dustbin {
	public static void openGui(Player player) {
		Inventory inv = Bukkit.createInventory(null, 27, Code.color("&6Dustbin"));
		player.openInventory(inv);
		
	}
}
