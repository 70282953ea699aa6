package me.WellaVik.FairyWars.Support;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.massivecore.ps.PS;

import org.bukkit.entity.Player;

/**
 * Territory and relation checks through the Factions API. Code calls these only once its Factions
 * gate has passed.
 */
public class FactionsSupport {
	/**
	 * The faction that has claimed the chunk the player stands in; the wilderness when none has.
	 */
	private static Faction factionAt(Player player) {
		return BoardColl.get().getFactionAt(PS.valueOf(player.getLocation()));
	}
	public static boolean inTerritory(Player player) {
		Faction at = factionAt(player);
		return !at.isNone() && at == MPlayer.get(player).getFaction();
	}
	public static boolean inEnemyTerritory(Player player) {
		return MPlayer.get(player).getFaction().getRelationTo(factionAt(player)) == Rel.ENEMY;
	}
	public static boolean inWilderness(Player player) {
		return factionAt(player).isNone();
	}
	/**
	 * Friendly means the same faction or an ally.
	 */
	public static boolean isFriendly(Player A, Player B) {
		Rel rel = MPlayer.get(A).getRelationTo(MPlayer.get(B));
		return rel == Rel.MEMBER || rel == Rel.ALLY;
	}
	public static boolean isOffline(Player player) {
		return MPlayer.get(player).isOffline();
	}
}
