// Stand-in for the Factions API: fired before a faction is disbanded.
package com.massivecraft.factions.event;

import com.massivecraft.factions.entity.Faction;

import org.bukkit.event.Event;

public class EventFactionsDisband extends Event {
	private final Faction faction;

	public EventFactionsDisband(Faction faction) {
		this.faction = faction;
	}

	public Faction getFaction() {
		return faction;
	}
}
