/*
 * Keeps kill and death statistics and awards FairyWars points. Three handlers receive every
 * EntityDeathEvent, and each acts only for its victim type (monster, animal or player) when a
 * player is the killer. It bumps a counter in the storage config, adds a configured reward from
 * the settings config to the killer's "fairywarpoint" in the player config, messages the killer
 * and saves both files. A separate PlayerDeathEvent handler counts the victim's death and zeroes
 * their kill streak.
 */
package me.WellaVik.FairyWars.abc;

import java.io.IOException;

import me.WellaVik.FairyWars.Code;
import me.WellaVik.FairyWars.Main;

import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class KillEntity implements Listener {
	@EventHandler 
	  public void killMonster(EntityDeathEvent e) { 
	    LivingEntity entity = e.getEntity(); 
	    // getKiller is null when no player dealt the killing blow, and instanceof is false for
	    // null, so those deaths are ignored.
	    Entity killer = e.getEntity().getKiller();
	    if ((killer instanceof Player) && ((entity instanceof Monster))) {
	      Player p = (Player)killer;
	      // Read, add, write: with monsterkill 4, KillMonstersPoint 5 and fairywarpoint 20, the
	      // entries become 5 and 25. getInt yields 0 for a missing key, so a missing reward
	      // setting adds nothing.
	      int kills = Main.plugin.getStorageConfig().getInt("Players."+p.getName()+".monsterkill");
	      int point = Main.settings.getConfig().getInt("KillMonstersPoint");
	      int points = Main.plugin.getPlayerConfig().getInt("Players."+p.getName()+".fairywarpoint");
	      Main.plugin.getStorageConfig().set("Players."+p.getName()+".monsterkill",kills+1);
	      Main.plugin.getPlayerConfig().set("Players."+p.getName()+".fairywarpoint",points+point);
	      p.sendMessage(Code.gPrefix()+Code.color("&dYou Killed A &e"+e.getEntity().getName()+Code.color("&a[&5+")+point+Code.color("&a]")));
	      Main.plugin.saveDefaultConfig();
	      try {
	        Main.plugin.getStorageConfig().save(Main.plugin.getStorageConfigFile());
	        Main.plugin.getPlayerConfig().save(Main.plugin.getPlayerConfigFile());
	      } catch (IOException ex) {
	      }	
	    }
	  }
	@EventHandler 
	  public void killAnimals(EntityDeathEvent e) { 
	    LivingEntity entity = e.getEntity(); 
	    Entity killer = e.getEntity().getKiller();
	    // A player victim is neither Monster nor Animals, so player kills are counted only by
	    // killPlayer.
	    if ((killer instanceof Player) && ((entity instanceof Animals))) {
	      Player p = (Player)killer;
	      int kills = Main.plugin.getStorageConfig().getInt("Players."+p.getName()+".animalkill");
	      int point = Main.settings.getConfig().getInt("KillAnimalsPoint");
	      int points = Main.plugin.getPlayerConfig().getInt("Players."+p.getName()+".fairywarpoint");
	      Main.plugin.getStorageConfig().set("Players."+p.getName()+".animalkill",kills+1);
	      Main.plugin.getPlayerConfig().set("Players."+p.getName()+".fairywarpoint",points+point);
	      p.sendMessage(Code.gPrefix()+Code.color("&dYou Killed A &e"+e.getEntity().getName()+Code.color("&a[&5+")+point+Code.color("&a]")));
	      Main.plugin.saveDefaultConfig();
	      try {
	        Main.plugin.getStorageConfig().save(Main.plugin.getStorageConfigFile());
	        Main.plugin.getPlayerConfig().save(Main.plugin.getPlayerConfigFile());
	      } catch (IOException ex) {
	      }	
	    }
	  }
	@EventHandler
	public void killPlayer(EntityDeathEvent e) {
		LivingEntity entity = e.getEntity();
		Entity killer = e.getEntity().getKiller();
		// PlayerDeathEvent is also an EntityDeathEvent, so this handler sees player deaths.
		// onDeath runs for the same death and resets the victim's streak, not the killer's.
		if ((killer instanceof Player) && ((entity instanceof Player))) {
			Player player = (Player)killer;
			int kills = Main.plugin.getStorageConfig().getInt("Players."+player.getName()+".playerkill");
			// The streak grows by one per player kill and only returns to 0 when this player dies:
			// three kills in a row give 3, and the next death sets it to 0.
			int streak = Main.plugin.getStorageConfig().getInt("Players."+player.getName()+".killstreak");
			int point = Main.settings.getConfig().getInt("KillPlayerPoint");
			int points = Main.plugin.getPlayerConfig().getInt("Players."+player.getName()+".fairywarpoint");
			Main.plugin.getStorageConfig().set("Players."+player.getName()+".playerkill", kills+1);
			Main.plugin.getStorageConfig().set("Players."+player.getName()+".killstreak", streak+1);
			Main.plugin.getPlayerConfig().set("Players."+player.getName()+".fairywarpoint",points+point);
			player.sendMessage(Code.gPrefix()+Code.color("&dYou Killed A &e"+e.getEntity().getName()+Code.color("&a[&5+")+point+Code.color("&a]")));
			Main.plugin.saveDefaultConfig();
	      	try {
	      		Main.plugin.getStorageConfig().save(Main.plugin.getStorageConfigFile());
	      		Main.plugin.getPlayerConfig().save(Main.plugin.getPlayerConfigFile());
	      	} catch (IOException ex) {
	      	}	
		}
	}
	@EventHandler
	  public void onDeath(PlayerDeathEvent e) {
	    Player die = e.getEntity();
	    if ((die instanceof Player)) {
	      Player player = (Player)die; 
	      int dieCount = Main.plugin.getStorageConfig().getInt("Players."+player.getName()+".diecount");
	      // Only the storage config is saved here, since no player-config value changes on death.
	      Main.plugin.getStorageConfig().set("Players."+player.getName()+".killstreak",0);
	      Main.plugin.getStorageConfig().set("Players."+player.getName()+".diecount",dieCount+1);
	      player.sendMessage(Code.gPrefix()+Code.color("&dYou Was Die So Your KillStreak Resetted "));
	      Main.plugin.saveDefaultConfig();
	      try {
	        Main.plugin.getStorageConfig().save(Main.plugin.getStorageConfigFile());
	      } catch (IOException ex) {
	      }
	    }
	  }
}
