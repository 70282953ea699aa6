/*
 * Static helpers shared across the plugin. They read strings from the config and messages files
 * held by Main.settings, turn '&' colour codes into chat colours, and put the configured Prefix in
 * front of player messages. The Factions checks look up the Factions plugin on every call. They
 * ask FactionsSupport only when that plugin is loaded and its declared website matches one fixed
 * address; otherwise they return false.
 */
package me.WellaVik.FairyWars;

import me.WellaVik.FairyWars.Support.FactionsSupport;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;

public class Code {
	/**
	 * Looked up once, by the name FairyWars, when this class is first loaded.
	 */
	public static Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("FairyWars");
	/**
	 * Rewrites '&' followed by a valid colour or format code into Minecraft's section-sign form,
	 * so &6Shop becomes gold Shop; any other '&' is left as it is.
	 */
	public static String color(String msg) {
		return ChatColor.translateAlternateColorCodes('&',msg);
	}
	public static String gPrefix() {
		return Code.color(Main.settings.getConfig().getString("Prefix"));

	}
	public static String ally() {
		return Code.color(Main.settings.getConfig().getString("AllyChat"));
	}
	public static String removeColor(String msg) {
		return ChatColor.stripColor(msg);
	}
	/**
	 * Returns the config string raw, with no colouring and no prefix.
	 */
	public static String getc(String path) {
		return Main.settings.getConfig().getString(path);
	}
	public static String mpe() {
		return gPrefix() + color(Main.settings.getmesssages().getString("PluginError"));
	}
	/**
	 * Looks up a message by key, colours it and prefixes it; mpe, np and npi do the same with
	 * fixed keys, while mm and mce colour without the prefix.
	 */
	public static String getm(String path) {
		return gPrefix() + color(Main.settings.getmesssages().getString(path));
	}
	public static String np() {
		return gPrefix() + color(Main.settings.getmesssages().getString("NoPermission"));
	}
	public static String npi() {
		return gPrefix() + color(Main.settings.getmesssages().getString("ItemNoPermission"));
	}
	public static String mm(String path) {
		return color(Main.settings.getmesssages().getString(path));
	}
	public static String mce() {
		return color(Main.settings.getmesssages().getString("ConsoleError"));
	}
	public static String getInvName() {
		return color(Main.settings.getConfig().getString("ShopName"));
	}
	/**
	 * firstEmpty is -1 only when no slot is empty, so the inventory counts as full even when a new
	 * item could stack onto an existing one.
	 */
	public static boolean isInvFull(Player player) {
		Inventory inventory = player.getInventory();
		if (inventory.firstEmpty() == -1) {
			return true;
		}
		return false;
	}

	/**
	 * The Factions gate repeated in the checks below: the plugin must be loaded and report a
	 * non-null website equal, ignoring case, to a fixed address before FactionsSupport is asked.
	 * The null test comes first, so equalsIgnoreCase is never called on null.
	 */
	public static boolean inTerritory(Player player) {
		Plugin fac = Bukkit.getServer().getPluginManager().getPlugin("Factions");
		if ((fac != null) && (fac.getDescription().getWebsite() != null)
				&& (fac.getDescription().getWebsite().equalsIgnoreCase("https://www.massivecraft.com/factions"))
				&& (FactionsSupport.inTerritory(player))) {
			return true;
		}
		return false;
	}
	 /**
	  * True when the two players are in the same faction or allied factions and the Factions gate
	  * passes; every other path returns false.
	  */
	 public static boolean isFriendly(Player A, Player B)
	   {
	     if (((A instanceof Player)) && ((B instanceof Player))) {
	       Plugin fac = Bukkit.getServer().getPluginManager().getPlugin("Factions");
	       if ((fac != null) && (fac.getDescription().getWebsite() != null) && (fac.getDescription().getWebsite().equalsIgnoreCase("https://www.massivecraft.com/factions")))
	       {
	         if (FactionsSupport.isFriendly(A, B)) {
	           return true;
	         }
	         if (!FactionsSupport.isFriendly(A, B)) {
	           return false;
	         }
	       }
	     }
	     return false;
	   }
	public static boolean inEnemyTerritory(Player player) {
		Plugin fac = Bukkit.getServer().getPluginManager().getPlugin("Factions");
		if ((fac != null) && (fac.getDescription().getWebsite() != null)
				&& (fac.getDescription().getWebsite().equalsIgnoreCase("https://www.massivecraft.com/factions"))
				&& (FactionsSupport.inEnemyTerritory(player))) {
			return true;
		}
		return false;
	}

	public static boolean inWilderness(Player player) {
		Plugin fac = Bukkit.getServer().getPluginManager().getPlugin("Factions");
		if ((fac != null) && (fac.getDescription().getWebsite() != null)
				&& (fac.getDescription().getWebsite().equalsIgnoreCase("https://www.massivecraft.com/factions"))
				&& (FactionsSupport.inWilderness(player))) {
			return true;
		}
		return false;
	}

	public static boolean isOffline(Player player) {
		Plugin fac = Bukkit.getServer().getPluginManager().getPlugin("Factions");
		if ((fac != null) && (fac.getDescription().getWebsite() != null)
				&& (fac.getDescription().getWebsite().equalsIgnoreCase("https://www.massivecraft.com/factions"))
				&& (FactionsSupport.isOffline(player))) {
			return true;
		}
		return false;
	}
	/**
	 * Unlike the checks above, this only tests that a plugin named Factions is loaded, with no
	 * website match.
	 */
	public static boolean hasFactions() {
		if (Bukkit.getServer().getPluginManager().getPlugin("Factions") != null) {
			return true;
		}
		return false;
	}
}
