/*
 * Makes sure a joining player has entries in three configs: the player config with the FairyWars
 * values other listeners read, the storage config with kill and death counters, and the faction
 * config for the player's faction. Each block runs only when its top key is missing, so existing
 * values are never reset, and each block writes its own file.
 */
package me.WellaVik.FairyWars.abc;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;

import java.io.IOException;

import me.WellaVik.FairyWars.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;

public class JoinListener implements Listener {
	/**
	 * Used only by onEnable; the event handler goes through Main.plugin instead.
	 */
	Main plugin;
	public void onEnable() {
		//RegisterEvent
		PluginManager pm = plugin.getServer().getPluginManager();
		pm.registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		String PlayerName = player.getName();
		MPlayer mPlayer = MPlayer.get(player);
		Faction faction = mPlayer.getFaction();
		String factionId = faction.getId();
		// Entries are keyed by player name, so a name with no "Players" section gets the full set
		// of defaults in one go.
		if(!Main.plugin.getPlayerConfig().isSet("Players."+PlayerName)) {
			Main.plugin.getPlayerConfig().set("Players."+player.getName()+".ownterritory",true);
			Main.plugin.getPlayerConfig().set("Players."+player.getName()+".fairywarlevel",0);
			// "die" and the scrolls' "armordie", "toolsdie" and "weapondie" must start at 0 because
			// the respawn handlers call contains on their string values.
			Main.plugin.getPlayerConfig().set("Players."+player.getName()+".die",0);
			Main.plugin.getPlayerConfig().set("Players."+player.getName()+".armordie",0);
			Main.plugin.getPlayerConfig().set("Players."+player.getName()+".toolsdie",0);
			Main.plugin.getPlayerConfig().set("Players."+player.getName()+".weapondie",0);
			Main.plugin.getPlayerConfig().set("Players."+player.getName()+".fairywarpoint",0);
			// Protection pools start empty, so ItemDamage absorbs nothing until the armour pool is
			// raised.
			Main.plugin.getPlayerConfig().set("Players."+player.getName()+".armorprotectpower",0);
			Main.plugin.getPlayerConfig().set("Players."+player.getName()+".toolsprotectpower",0);
			Main.plugin.getPlayerConfig().set("Players."+player.getName()+".weaponprotectpower",0);
			// system25 starts false so ItemDamage's one-time warning can still be shown.
			Main.plugin.getPlayerConfig().set("Players."+player.getName()+".system25",false);
			Main.plugin.getPlayerConfig().set("Players."+player.getName()+".system26",false);
			Main.plugin.getPlayerConfig().set("Players."+player.getName()+".system27",false);
			Main.plugin.getPlayerConfig().set("Players."+player.getName()+".adminmode",false);
			Main.plugin.saveDefaultConfig();
			try {
				Main.plugin.getPlayerConfig().save(Main.plugin.getPlayerConfigFile());
			} catch (IOException ex) {
			}
		}
		// These counters start at 0 for KillEntity, which adds to them with getInt and set.
		if(!Main.plugin.getStorageConfig().isSet("Players."+PlayerName)) {
			Main.plugin.getStorageConfig().set("Players."+player.getName()+".monsterkill",0);
			Main.plugin.getStorageConfig().set("Players."+player.getName()+".animalkill",0);
			Main.plugin.getStorageConfig().set("Players."+player.getName()+".playerkill",0);
			Main.plugin.getStorageConfig().set("Players."+player.getName()+".diecount",0);
			Main.plugin.getStorageConfig().set("Players."+player.getName()+".killstreak",0);
			Main.plugin.saveDefaultConfig();
			try {
				Main.plugin.getStorageConfig().save(Main.plugin.getStorageConfigFile());
			} catch (IOException ex) {
			}
		}
		// Keyed by faction id rather than name, so the entry is written when the first member
		// joins and is then shared by everyone in that faction.
		if(!Main.plugin.getFactionConfig().isSet("Factions."+factionId)) {
			Main.plugin.getFactionConfig().set("Factions."+factionId+".enemyterritory",true);
			Main.plugin.getFactionConfig().set("Factions."+factionId+".factionwarpoint",0);
			Main.plugin.saveDefaultConfig();
			try {
				Main.plugin.getFactionConfig().save(Main.plugin.getFactionConfigFile());
			} catch (IOException ex) {
			}
		}
	}
}
