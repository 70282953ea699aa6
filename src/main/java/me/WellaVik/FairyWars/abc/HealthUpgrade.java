/*
 * Sets a player's maximum health from their stored fairywar level, using per-level values from the
 * settings config. Join and respawn apply the level's maximum and fill health to it, and eating a
 * golden apple reapplies the maximum for levels 1 to 3 and fills health. Levels 1 to 3 need the
 * fairywars.health permission or operator status. Level 0 only changes the maximum when its
 * configured value is not 20, and levels above 3 change nothing.
 */
package me.WellaVik.FairyWars.abc;

import me.WellaVik.FairyWars.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class HealthUpgrade implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		    
		// getInt yields 0 for a player with no stored level, so such players take the level 0
		// path.
		int level = Main.plugin.getPlayerConfig().getInt("Players." + player.getName() + ".fairywarlevel");
		int health0 = Main.settings.getConfig().getInt("Level0Health");
		int health1 = Main.settings.getConfig().getInt("Level1Health");
		int health2 = Main.settings.getConfig().getInt("Level2Health");
		int health3 = Main.settings.getConfig().getInt("Level3Health");
			
		if(level > 0 && (player.hasPermission("fairywars.health") || player.getPlayer().isOp())) {

			if(level == 1) {
					
				player.setMaxHealth(health1);
				player.setHealth(health1);
				return;
			}
			if(level == 2) {
				
				player.setMaxHealth(health2);
				player.setHealth(health2);
				return;
			}
			if(level == 3) {
					
				player.setMaxHealth(health3);
				player.setHealth(health3);
				return;
			}
				
		}
		// This branch is reached for level 0 regardless of permission, and it sets only the
		// maximum, not health. A level above 0 without permission skips both branches.
		if(level == 0) {
			if(health0 != 20) {
				player.setMaxHealth(health0);
			}
		}
		
	}
	    
	@EventHandler
	public void onEat(PlayerItemConsumeEvent e) {
		Player player = e.getPlayer();
	    	    
	    double HealthPlayer = player.getMaxHealth();
		int level = Main.plugin.getPlayerConfig().getInt("Players." + player.getName() + ".fairywarlevel");
		int health1 = Main.settings.getConfig().getInt("Level1Health");
		int health2 = Main.settings.getConfig().getInt("Level2Health");
		int health3 = Main.settings.getConfig().getInt("Level3Health");
		
		// Gaps are taken against the maximum before it changes, so the gap plus the old maximum
		// equals the new maximum. For example, a maximum of 20 and a Level2Health of 30 give a gap
		// of 10, and setHealth receives 30, a full bar.
		double level1Gap = health1 - HealthPlayer;
		double level2Gap = health2 - HealthPlayer;
		double level3Gap = health3 - HealthPlayer;
		
		// The event is not cancelled, so the apple is still consumed as usual.
		if(e.getItem().getType().equals(Material.GOLDEN_APPLE)) {
			if(player.hasPermission("fairywars.health") || player.getPlayer().isOp()) {
	    		
				if(level == 1) {
					
					player.setMaxHealth(health1);
					player.setHealth(level1Gap + HealthPlayer);
					return;
				}
				if(level == 2) {
					
					player.setMaxHealth(health2);
					player.setHealth(level2Gap + HealthPlayer);
					return;
				}
				if(level == 3) {
					
					player.setMaxHealth(health3);
					player.setHealth(level3Gap + HealthPlayer);
					return;
				}
	    	}
	     }
	 }

	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		Player player = e.getPlayer();
		    
		int level = Main.plugin.getPlayerConfig().getInt("Players." + player.getName() + ".fairywarlevel");
		int health0 = Main.settings.getConfig().getInt("Level0Health");
		int health1 = Main.settings.getConfig().getInt("Level1Health");
		int health2 = Main.settings.getConfig().getInt("Level2Health");
		int health3 = Main.settings.getConfig().getInt("Level3Health");
			
		if(level > 0 && (player.hasPermission("fairywars.health") || player.getPlayer().isOp())) {

			if(level == 1) {
					
				player.setMaxHealth(health1);
				player.setHealth(health1);
				return;
			}
			if(level == 2) {
				
				player.setMaxHealth(health2);
				player.setHealth(health2);
				return;
			}
			if(level == 3) {
					
				player.setMaxHealth(health3);
				player.setHealth(health3);
				return;
			}
				
		}
		if(level == 0) {
			if(health0 != 20) {
				player.setMaxHealth(health0);
			}
		}
		
	}
	
	
}
