/*
 * Sells four special items for Vault money through a nine-slot chest menu. openGUI builds the
 * menu, with display items whose lore shows prices from the config. The click listener recognises
 * the menu by its title and matches the clicked item's display name against the same coloured
 * names. On a match it checks the configured price, the balance and free space, then gives a newly
 * built item and withdraws the price. Menu names and listener checks must stay in step, since both
 * compare the same Code.color strings.
 */
package me.WellaVik.FairyWars;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Shop implements Listener {
	
	
	public static void openGUI(Player player) {
		// No holder is set, so the ShopName title is the only thing that lets the click handler
		// recognise this menu.
		Inventory shop = Bukkit.createInventory(null, 9, Code.getInvName());
		
		ItemStack scroll = new ItemStack(Material.INK_SACK);
		ItemMeta scrollM = scroll.getItemMeta();
		ItemStack scroll1 = new ItemStack(Material.BONE);
		ItemMeta scroll1M = scroll1.getItemMeta();
		ItemStack scroll2 = new ItemStack(Material.SPIDER_EYE);
		ItemMeta scroll2M = scroll2.getItemMeta();
		ItemStack stick = new ItemStack(Material.STICK);
		ItemMeta stickM = stick.getItemMeta();

		
		ArrayList<String> loreScroll = new ArrayList<String>();
		scrollM.setDisplayName(Code.color("&6ArmorProtection"));
		// getInt gives 0 when the key is missing or not an integer, so the lore can show Price: 0
		// while a purchase of that item is refused with PluginError.
		loreScroll.add(Code.color("&6Price: ") + Main.settings.getConfig().getInt("ArmorProtectionScrollPrice"));
		scrollM.setLore(loreScroll);
		scroll.setItemMeta(scrollM);
		
		ArrayList<String> loreScroll1 = new ArrayList<String>();
		scroll1M.setDisplayName(Code.color("&6ToolsProtection"));
		loreScroll1.add(Code.color("&6Price: ") + Main.settings.getConfig().getInt("ToolsProtectionScrollPrice"));
		scroll1M.setLore(loreScroll1);
		scroll1.setItemMeta(scroll1M);
		
		ArrayList<String> loreScroll2 = new ArrayList<String>();
		scroll2M.setDisplayName(Code.color("&6WeaponProtection"));
		loreScroll2.add(Code.color("&6Price: ") + Main.settings.getConfig().getInt("WeaponProtectionScrollPrice"));
		scroll2M.setLore(loreScroll2);
		scroll2.setItemMeta(scroll2M);
		
		ArrayList<String> loreStick = new ArrayList<String>();
		stickM.setDisplayName(Code.color("&6CheckingStick"));
		loreStick.add(Code.color("&6Price: ") + Main.settings.getConfig().getInt("CheckingStickPrice"));
		stickM.setLore(loreStick);
		stick.setItemMeta(stickM);
		
		// Slots 2 to 5 hold the four offers and the other slots stay empty; clicking an empty slot
		// closes the menu.
		shop.setItem(2, scroll);
		shop.setItem(3, scroll1);
		shop.setItem(4, scroll2);
		shop.setItem(5, stick);
		player.openInventory(shop);
	}
	
	/**
	 * Runs for every inventory click on the server and returns at once unless the inventory's name
	 * equals the shop title, so any inventory with that same title is handled as the shop.
	 */
	@EventHandler
	public void onInventoryClickEvent(InventoryClickEvent e) {
	ItemStack clicked = e.getCurrentItem();
	Inventory inventory = e.getInventory();
	Player player = (Player) e.getWhoClicked();
	
	
if (inventory == null || !inventory.getName().equals(Code.getInvName())) {
	return;
}	e.setCancelled(true);
	// The click is already cancelled before this test. So while the shop is open, clicks in the
	// player's own inventory, whose raw slots start at the shop's size, are blocked and do nothing
	// else.
	if (e.getRawSlot() >= inventory.getSize()) {
		return;
	}
	// An empty slot, or an item with no meta, closes the menu instead of buying anything.
	if (clicked == null || !e.getCurrentItem().hasItemMeta()) {
		player.closeInventory();
		return;
	}	if (clicked != null && clicked.hasItemMeta() && clicked.getItemMeta().hasDisplayName()) {
		String name = clicked.getItemMeta().getDisplayName();
		// Checked on each click, so the menu can open without an economy plugin, but every
		// purchase is then refused with this message.
		if (Main.econ == null) {
			player.sendMessage(Code.gPrefix() + Code.color("&cNo Economy Plugin Found"));
			return;
		}
		
		// The item handed over is built anew and named ArmorUnbreaking, not the menu's
		// ArmorProtection, so it never matches a menu entry here; the true flag on addEnchant
		// ignores enchantment level limits.
		if (name.equals(Code.color("&6ArmorProtection"))) {
			double money = Main.econ.getBalance(player);
			ItemStack ProtectionArmor = new ItemStack(Material.INK_SACK);
			ArrayList<String> lore = new ArrayList<String>();
			ItemMeta PA = ProtectionArmor.getItemMeta();
			lore.add(Code.color("&6Armor Unbreakable"));
			lore.add(Code.color("&6When This Item On Hand"));
			lore.add("");
			lore.add(Code.color("&cRight Click To Use"));
			lore.add(Code.color("&cUndropable"));
			PA.addEnchant(Enchantment.DURABILITY, 3, true);
			PA.addEnchant(Enchantment.THORNS, 2, true);
			PA.setDisplayName(Code.color("&6ArmorUnbreaking"));
			PA.setLore(lore);
			ProtectionArmor.setItemMeta(PA);
		
			// Worked example: with a price of 100, a balance of 150 gives the item and leaves 50,
			// and a balance of 99 sends NoEnoughMoney. A price key that is missing or not an
			// integer sends PluginError, and nothing is sold.
			if (Main.settings.getConfig().isInt("ArmorProtectionScrollPrice")) {
				if (money >= Main.settings.getConfig().getInt("ArmorProtectionScrollPrice")) {
					if (Code.isInvFull(player)) {
						player.sendMessage(Code.gPrefix() + Code.color("&cYour Inventory Is Full"));
						return;
					}
					// The item is added first and the price withdrawn after it, both only after
					// the free-slot test above has passed.
					player.getInventory().addItem(ProtectionArmor);
					Main.econ.withdrawPlayer(player, Main.settings.getConfig().getInt("ArmorProtectionScrollPrice"));
					player.sendMessage(Code.getm("BoughtArmorProtectionScroll"));
					
				}else {
					player.sendMessage(Code.getm("NoEnoughMoney"));
				}
				
			}else {
				player.sendMessage(Code.mpe());
			}	return;
		
	}if (name.equals(Code.color("&6ToolsProtection"))) {
		double money = Main.econ.getBalance(player);
		ItemStack Tools = new ItemStack(Material.BONE);
		ArrayList<String> lore = new ArrayList<String>();
		ItemMeta PT = Tools.getItemMeta();
		lore.add(Code.color("&6Tools Unbreakable"));
		lore.add(Code.color("&6When This Item On Hand"));
		lore.add("");
		lore.add(Code.color("&cRight Click To Use"));
		lore.add(Code.color("&cUndropable"));
		PT.addEnchant(Enchantment.DURABILITY, 3, true);
		PT.addEnchant(Enchantment.THORNS, 2, true);
		PT.setDisplayName(Code.color("&6ToolsUnbreaking"));
		PT.setLore(lore);
		Tools.setItemMeta(PT);
		
		if (Main.settings.getConfig().isInt("ToolsProtectionScrollPrice")) {
			if (money >= Main.settings.getConfig().getInt("ToolsProtectionScrollPrice")) {
				if (Code.isInvFull(player)) {
					player.sendMessage(Code.gPrefix() + Code.color("&cYour Inventory Is Full"));
					return;
				}
				player.getInventory().addItem(Tools);
				Main.econ.withdrawPlayer(player, Main.settings.getConfig().getInt("ToolsProtectionScrollPrice"));
				player.sendMessage(Code.getm("BoughtToolsProtectionScroll"));	
			}else {
				player.sendMessage(Code.getm("NoEnoughMoney"));
			}
			}else {
			player.sendMessage(Code.mpe());
		}	return;     
}if (name.equals(Code.color("&6WeaponProtection"))) {
	double money = Main.econ.getBalance(player);
	ItemStack Weapon = new ItemStack(Material.SPIDER_EYE);
	ArrayList<String> lore = new ArrayList<String>();
	ItemMeta PW = Weapon.getItemMeta();
	lore.add(Code.color("&6Weapon Unbreakable"));
	lore.add(Code.color("&6When This Item On Hand"));
	lore.add("");
	lore.add(Code.color("&cRight Click To Use"));
	lore.add(Code.color("&cUndropable"));
	PW.addEnchant(Enchantment.DURABILITY, 3, true);
	PW.addEnchant(Enchantment.THORNS, 2, true);
	PW.setDisplayName(Code.color("&6WeaponUnbreaking"));
	PW.setLore(lore);
	Weapon.setItemMeta(PW);

	if (Main.settings.getConfig().isInt("WeaponProtectionScrollPrice")) {
		if (money >= Main.settings.getConfig().getInt("WeaponProtectionScrollPrice")) {
			if (Code.isInvFull(player)) {
				player.sendMessage(Code.gPrefix() + Code.color("&cYour Inventory Is Full"));
				return;
			}
			player.getInventory().addItem(Weapon);
			Main.econ.withdrawPlayer(player, Main.settings.getConfig().getInt("WeaponProtectionScrollPrice"));
			player.sendMessage(Code.getm("BoughtWeaponProtectionScroll"));	
		}else {
			player.sendMessage(Code.getm("NoEnoughMoney"));
		}
		}else {
			player.sendMessage(Code.mpe());
		}	return;
}if (name.equals(Code.color("&6CheckingStick"))) {
	double money = Main.econ.getBalance(player);
	ItemStack STICK = new ItemStack(Material.STICK);
	ArrayList<String> lore = new ArrayList<String>();
	ItemMeta stickM = STICK.getItemMeta();
	lore.add(Code.color("&6Right Click The Block"));
	lore.add(Code.color("&6To Check The Name And ID"));
	stickM.setDisplayName(Code.color("&6Checking &5Stick"));
	stickM.addEnchant(Enchantment.DURABILITY, 2, true);
	stickM.setLore(lore);
	STICK.setItemMeta(stickM);
	
	if (Main.settings.getConfig().isInt("CheckingStickPrice")) {
		if (money >= Main.settings.getConfig().getInt("CheckingStickPrice")) {
			if (Code.isInvFull(player)) {
				player.sendMessage(Code.gPrefix() + Code.color("&cYour Inventory Is Full"));
				return;
			}
			player.getInventory().addItem(STICK);
			Main.econ.withdrawPlayer(player, Main.settings.getConfig().getInt("CheckingStickPrice"));
			player.sendMessage(Code.getm("BoughtCheckingStick"));	
		}else {
			player.sendMessage(Code.getm("NoEnoughMoney"));
		}}else {
			player.sendMessage(Code.mpe());
		}	return;
	}
	}
}
}
