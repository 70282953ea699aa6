// Stand-in for the Factions API: a player as Factions knows them, by name, in the wilderness until they join a faction.
package com.massivecraft.factions.entity;

import com.massivecraft.factions.Rel;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class MPlayer {
	private static final double POWER_MAX = 10;
	private final String name;
	private Faction faction;
	private double power = POWER_MAX;

	MPlayer(String name) {
		this.name = name;
	}

	/** The entry for a player or a name, made on first use; null for null. */
	public static MPlayer get(Object oid) {
		if (oid == null) {
			return null;
		}
		String name = oid instanceof OfflinePlayer ? ((OfflinePlayer) oid).getName() : oid.toString();
		MPlayer mplayer = FactionColl.get().players.get(name);
		if (mplayer == null) {
			mplayer = new MPlayer(name);
			FactionColl.get().players.put(name, mplayer);
		}
		return mplayer;
	}

	public String getName() {
		return name;
	}

	/** The online player of this name, or null. */
	public Player getPlayer() {
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (player.getName().equals(name)) {
				return player;
			}
		}
		return null;
	}

	public boolean isOffline() {
		return getPlayer() == null;
	}

	public Faction getFaction() {
		return faction == null ? FactionColl.get().getNone() : faction;
	}

	public void setFaction(Faction faction) {
		this.faction = faction;
	}

	public String getFactionName() {
		return getFaction().getName();
	}

	public Rel getRelationTo(MPlayer other) {
		return getFaction().getRelationTo(other.getFaction());
	}

	public double getPower() {
		return power;
	}

	public void setPower(double power) {
		this.power = Math.max(0, Math.min(POWER_MAX, power));
	}

	public double getPowerMax() {
		return POWER_MAX;
	}
}
