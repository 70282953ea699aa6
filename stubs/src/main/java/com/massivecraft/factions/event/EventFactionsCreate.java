// Stand-in for the Factions API: fired before a faction is created.
package com.massivecraft.factions.event;

import org.bukkit.event.Event;

public class EventFactionsCreate extends Event {
	private final String factionId;

	public EventFactionsCreate(String factionId) {
		this.factionId = factionId;
	}

	public String getFactionId() {
		return factionId;
	}
}
