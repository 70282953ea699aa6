/*
 * Keeps the faction config in step with the Factions plugin. A disbanded faction's section is
 * removed and a newly created faction gets a default section, and each change is written straight
 * to the faction config file.
 */
package me.WellaVik.FairyWars.abc;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.event.EventFactionsCreate;
import com.massivecraft.factions.event.EventFactionsDisband;

import java.io.IOException;

import me.WellaVik.FairyWars.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

public class FactionDisband implements Listener
{

	Main plugin;
	
	public void onEnable() {
		
		PluginManager pm = plugin.getServer().getPluginManager();
		pm.registerEvents(this, plugin);
		
	}
	
	@EventHandler
	public void onFactionsDisband(EventFactionsDisband e) {
			
		@SuppressWarnings("deprecation")
		Faction faction = e.getFaction();
		String factionId = faction.getId();
		if(Main.plugin.getFactionConfig().isSet("Factions." + factionId)) {
			
			// Setting the path to null deletes the whole section in the in-memory config. The save
			// below persists it, and an IOException there is ignored.
			Main.plugin.getFactionConfig().set("Factions." + factionId, null);
			Main.plugin.saveDefaultConfig();
			
			try {
				Main.plugin.getFactionConfig().save(Main.plugin.getFactionConfigFile());
			} catch (IOException ex) {}
			
		}
		
	}
	
	@EventHandler
    public void onFactionsCreate(EventFactionsCreate event)
    {

		
        String factionId = event.getFactionId();
		// Defaults are written only when no section exists, so an id that is already present keeps
		// its stored values.
		if(!Main.plugin.getFactionConfig().isSet("Factions." + factionId)) {
			
			Main.plugin.getFactionConfig().set("Factions." + factionId + ".enemyterritory", true);
			Main.plugin.getFactionConfig().set("Factions." + factionId + ".factionwarpoint", 0);
			Main.plugin.saveDefaultConfig();
			try {
				Main.plugin.getFactionConfig().save(Main.plugin.getFactionConfigFile());
			} catch (IOException ex) {}
			
		}
			
    }
	
}
