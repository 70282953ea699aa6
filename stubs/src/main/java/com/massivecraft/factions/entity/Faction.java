// Stand-in for the Factions API: a faction with its leader and the relation it wishes to each other faction.
package com.massivecraft.factions.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.massivecraft.factions.Rel;

public class Faction {
	private final String id;
	private final String name;
	private final MPlayer leader;
	private final Map<Faction, Rel> relationWishes = new HashMap<Faction, Rel>();

	Faction(String id, String name, MPlayer leader) {
		this.id = id;
		this.name = name;
		this.leader = leader;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/** The wilderness is the faction of everyone in none. */
	public boolean isNone() {
		return this == FactionColl.get().getNone();
	}

	/** Never null: the wilderness has a leader with no player. */
	public MPlayer getLeader() {
		return leader;
	}

	public List<MPlayer> getMPlayers() {
		List<MPlayer> members = new ArrayList<MPlayer>();
		for (MPlayer mplayer : FactionColl.get().players.values()) {
			if (mplayer.getFaction() == this) {
				members.add(mplayer);
			}
		}
		return members;
	}

	public double getPower() {
		double power = 0;
		for (MPlayer member : getMPlayers()) {
			power += member.getPower();
		}
		return power;
	}

	public double getPowerMax() {
		double power = 0;
		for (MPlayer member : getMPlayers()) {
			power += member.getPowerMax();
		}
		return power;
	}

	/** MEMBER to itself (the wilderness excepted), else the relation this faction wishes, NEUTRAL by default. */
	public Rel getRelationTo(Faction other) {
		if (other == this) {
			return isNone() ? Rel.NEUTRAL : Rel.MEMBER;
		}
		Rel wish = relationWishes.get(other);
		return wish == null ? Rel.NEUTRAL : wish;
	}

	public void setRelationWish(Faction other, Rel rel) {
		relationWishes.put(other, rel);
	}
}
