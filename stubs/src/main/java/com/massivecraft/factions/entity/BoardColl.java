// Stand-in for the Factions API: which faction has claimed each chunk; unclaimed chunks are the wilderness.
package com.massivecraft.factions.entity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.massivecraft.massivecore.ps.PS;

public class BoardColl {
	private static BoardColl i = new BoardColl();
	private final Map<PS, Faction> claims = new HashMap<PS, Faction>();

	public static BoardColl get() {
		return i;
	}

	static void reset() {
		i = new BoardColl();
	}

	public Faction getFactionAt(PS ps) {
		Faction faction = claims.get(ps);
		return faction == null ? FactionColl.get().getNone() : faction;
	}

	/** Claims the chunk for the faction; the wilderness or null unclaims it. */
	public void setFactionAt(PS ps, Faction faction) {
		if (faction == null || faction.isNone()) {
			claims.remove(ps);
		} else {
			claims.put(ps, faction);
		}
	}

	void removeAll(Faction faction) {
		claims.values().removeAll(Collections.singleton(faction));
	}
}
