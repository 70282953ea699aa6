/*
 * Stops players from dropping "PowerStone" nether stars. On each drop it builds up to four
 * reference stars, one for each power value: the player's stored level, then 2, 1 and 0. It
 * compares the dropped stack against each one in turn. The first match cancels the drop and sends
 * the configured "ItemUndroppable" message, and later references are only built when the earlier
 * comparisons fail.
 */
package me.WellaVik.FairyWars.abc;

import java.util.ArrayList;

import me.WellaVik.FairyWars.Code;
import me.WellaVik.FairyWars.Main;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class DropItem implements Listener {

	@EventHandler
	public void onItemDrop(PlayerDropItemEvent e) {
		Player player = e.getPlayer();

		// The dropped stack must match this reference exactly. ItemStack.equals also compares
		// amount, so only a single-item stack with the identical name, lore and enchantments is
		// caught.
		ItemStack item1 = new ItemStack(Material.NETHER_STAR);
		ArrayList<String> lore1 = new ArrayList<>();
		ItemMeta im1 = item1.getItemMeta();
			
		// The power line carries the player's level, read as a string from the player config. A
		// star showing the player's current level therefore matches even when that level is not 0,
		// 1 or 2; for example, a stored level of 3 puts Power followed by 3 on this line.
		lore1.add(Code.color("&6Power:&d") + Main.plugin.getPlayerConfig().getString("Players." + player.getName() + ".fairywarlevel"));
		lore1.add("");
		lore1.add(Code.color("&cUndropable"));
			
		// Any change to these enchantments, the name or the lore changes which dropped stacks
		// equals accepts.
		im1.addEnchant(Enchantment.DURABILITY, 2, true);
		im1.addEnchant(Enchantment.THORNS, 2, true);
		im1.setDisplayName(Code.color("&6PowerStone"));
		im1.setLore(lore1);
		item1.setItemMeta(im1);
		//Player's current level
		if(e.getItemDrop().getItemStack().equals(item1)) {
			e.setCancelled(true);
			player.sendMessage(Code.getm("ItemUndroppable"));
		} else {
			ItemStack item2 = new ItemStack(Material.NETHER_STAR);
			ArrayList<String> lore2 = new ArrayList<>();
			ItemMeta im2 = item2.getItemMeta();
			
			lore2.add(Code.color("&6Power:&d2"));
			lore2.add("");
			lore2.add(Code.color("&cUndropable"));
			
			im2.addEnchant(Enchantment.DURABILITY, 2, true);
			im2.addEnchant(Enchantment.THORNS, 2, true);
			im2.setDisplayName(Code.color("&6PowerStone"));
			im2.setLore(lore2);
			item2.setItemMeta(im2);
			//Value 2
			if(e.getItemDrop().getItemStack().equals(item2)) {
				e.setCancelled(true);
				player.sendMessage(Code.getm("ItemUndroppable"));
			} else {
				ItemStack item3 = new ItemStack(Material.NETHER_STAR);
				ArrayList<String> lore3 = new ArrayList<>();
				ItemMeta im3 = item3.getItemMeta();
				
				lore3.add(Code.color("&6Power:&d1"));
				lore3.add("");
				lore3.add(Code.color("&cUndropable"));
				
				im3.addEnchant(Enchantment.DURABILITY, 2, true);
				im3.addEnchant(Enchantment.THORNS, 2, true);
				im3.setDisplayName(Code.color("&6PowerStone"));
				im3.setLore(lore3);
				item3.setItemMeta(im3);
				//Value 1
				if(e.getItemDrop().getItemStack().equals(item3)) {
					e.setCancelled(true);
					player.sendMessage(Code.getm("ItemUndroppable"));
				} else {
					ItemStack item4 = new ItemStack(Material.NETHER_STAR);
					ArrayList<String> lore4 = new ArrayList<>();
					ItemMeta im4 = item4.getItemMeta();
			
					lore4.add(Code.color("&6Power:&d0"));
					lore4.add("");
					lore4.add(Code.color("&cUndropable"));
			
					im4.addEnchant(Enchantment.DURABILITY, 2, true);
					im4.addEnchant(Enchantment.THORNS, 2, true);
					im4.setDisplayName(Code.color("&6PowerStone"));
					im4.setLore(lore4);
					item4.setItemMeta(im4);
					//Value 0
					if(e.getItemDrop().getItemStack().equals(item4)) {
						e.setCancelled(true);
						player.sendMessage(Code.getm("ItemUndroppable"));
					}
				}
			}
		}
	}		

}
