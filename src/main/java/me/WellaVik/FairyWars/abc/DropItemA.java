/*
 * Cancels drops of three special items: an ink sack, a bone and a spider eye, each with its own
 * name and lore for armor, tools or weapon. A reference stack is built for each one and compared
 * with the dropped stack in that order, stopping at the first match. A match cancels the drop and
 * sends the "ItemUndroppable" message.
 */
package me.WellaVik.FairyWars.abc;

import java.util.ArrayList;

import me.WellaVik.FairyWars.Code;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class DropItemA implements Listener {

	@EventHandler
	public void onItemDrop(PlayerDropItemEvent e) {
		Player player = e.getPlayer();

		// Because equals compares type, amount, durability and full meta, the dropped stack must
		// be a single item whose name, all five lore lines and enchantment levels match exactly. A
		// dye of another data value does not match.
		ItemStack item1 = new ItemStack(Material.INK_SACK);
		ArrayList<String> lore1 = new ArrayList<>();
		ItemMeta im1 = item1.getItemMeta();
			
		lore1.add(Code.color("&6Armor Unbreakable"));
		lore1.add(Code.color("&6When This Item On Hand"));
		lore1.add("");
		lore1.add(Code.color("&cRight Click To Use"));
		lore1.add(Code.color("&cUndropable"));
			
		// Unbreaking is level 3 here rather than the level 2 used on the PowerStone and stick, so
		// these references only match stacks carrying this exact level.
		im1.addEnchant(Enchantment.DURABILITY, 3, true);
		im1.addEnchant(Enchantment.THORNS, 2, true);
		im1.setDisplayName(Code.color("&6ArmorUnbreaking"));
		im1.setLore(lore1);
		item1.setItemMeta(im1);
		
		if(e.getItemDrop().getItemStack().equals(item1)) {
			e.setCancelled(true);
			player.sendMessage(Code.getm("ItemUndroppable"));
		} else {
			
			ItemStack item2 = new ItemStack(Material.BONE);
			ArrayList<String> lore2 = new ArrayList<>();
			ItemMeta im2 = item2.getItemMeta();
			
			lore2.add(Code.color("&6Tools Unbreakable"));
			lore2.add(Code.color("&6When This Item On Hand"));
			lore2.add("");
			lore2.add(Code.color("&cRight Click To Use"));
			lore2.add(Code.color("&cUndropable"));
			
			im2.addEnchant(Enchantment.DURABILITY, 3, true);
			im2.addEnchant(Enchantment.THORNS, 2, true);
			im2.setDisplayName(Code.color("&6ToolsUnbreaking"));
			im2.setLore(lore2);
			item2.setItemMeta(im2);
			
			if(e.getItemDrop().getItemStack().equals(item2)) {
				e.setCancelled(true);
				player.sendMessage(Code.getm("ItemUndroppable"));
			} else {
				
				ItemStack item3 = new ItemStack(Material.SPIDER_EYE);
				ArrayList<String> lore3 = new ArrayList<>();
				ItemMeta im3 = item3.getItemMeta();
				
				lore3.add(Code.color("&6Weapon Unbreakable"));
				lore3.add(Code.color("&6When This Item On Hand"));
				lore3.add("");
				lore3.add(Code.color("&cRight Click To Use"));
				lore3.add(Code.color("&cUndropable"));
				
				im3.addEnchant(Enchantment.DURABILITY, 3, true);
				im3.addEnchant(Enchantment.THORNS, 2, true);
				im3.setDisplayName(Code.color("&6WeaponUnbreaking"));
				im3.setLore(lore3);
				item3.setItemMeta(im3);
				
				if(e.getItemDrop().getItemStack().equals(item3)) {
					e.setCancelled(true);
					player.sendMessage(Code.getm("ItemUndroppable"));
				}
			}
		}
	}		

}
