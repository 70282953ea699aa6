// Stand-in for the Factions API: every faction and player entry; creating and disbanding fire the
// Factions events through the server's PluginManager, as the Factions plugin does.
package com.massivecraft.factions.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import com.massivecraft.factions.event.EventFactionsCreate;
import com.massivecraft.factions.event.EventFactionsDisband;

import org.bukkit.Bukkit;

public class FactionColl {
	private static FactionColl i = new FactionColl();
	private final Faction none = new Faction("none", "Wilderness", new MPlayer(""));
	private final Map<String, Faction> factions = new LinkedHashMap<String, Faction>();
	final Map<String, MPlayer> players = new HashMap<String, MPlayer>();

	public static FactionColl get() {
		return i;
	}

	/** Host side: no factions, players or claims, for a new server. */
	public static void reset() {
		i = new FactionColl();
		BoardColl.reset();
	}

	public Faction getNone() {
		return none;
	}

	/** A new faction led by the player, who leaves their old one. */
	public Faction create(String name, MPlayer leader) {
		String id = UUID.randomUUID().toString();
		Bukkit.getServer().getPluginManager().callEvent(new EventFactionsCreate(id));
		Faction faction = new Faction(id, name, leader);
		factions.put(id, faction);
		leader.setFaction(faction);
		return faction;
	}

	/** Its members go to the wilderness and its claims are freed. */
	public void disband(Faction faction) {
		Bukkit.getServer().getPluginManager().callEvent(new EventFactionsDisband(faction));
		for (MPlayer member : faction.getMPlayers()) {
			member.setFaction(null);
		}
		BoardColl.get().removeAll(faction);
		factions.remove(faction.getId());
	}
}
