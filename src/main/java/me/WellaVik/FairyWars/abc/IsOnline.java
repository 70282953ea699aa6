package me.WellaVik.FairyWars.abc;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;

import me.WellaVik.FairyWars.Code;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Tells a faction leader when a member joins or quits. Leaders get no message about themselves.
 */
public class IsOnline implements Listener {
	@EventHandler
	public void onFactionMemberJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		String playerName = p.getName();
		MPlayer mPlayer = MPlayer.get(p);
		Faction faction = mPlayer.getFaction();
		MPlayer leader = faction.getLeader();
		Player leaderPlayer = leader == null ? null : leader.getPlayer();
		// The faction name has its colour stripped and is compared ignoring case, so a coloured
		// "Wilderness" still counts as having no faction. The null check, first, skips the message
		// when the faction has no leader or the leader has no Player.
		if ((leaderPlayer != null) && (!Code.removeColor(mPlayer.getFaction().getName()).equalsIgnoreCase("Wilderness")) && (!p.getName().equals(leader.getName()))) {
			leaderPlayer.sendMessage(Code.gPrefix() + Code.color("&d") + playerName + Code.color(" &6Is Online Now"));
		}
	}
	@EventHandler
	public void onFactionMemberQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		String playerName = p.getName();
		MPlayer mPlayer = MPlayer.get(p);
		Faction faction = mPlayer.getFaction();
		MPlayer leader = faction.getLeader();
		Player leaderPlayer = leader == null ? null : leader.getPlayer();
		// The same three conditions as on join. The quitting player is the subject, not the
		// receiver.
		if ((leaderPlayer != null) && (!Code.removeColor(mPlayer.getFaction().getName()).equalsIgnoreCase("Wilderness")) && (!p.getName().equals(leader.getName()))) {
			leaderPlayer.sendMessage(Code.gPrefix() + Code.color("&d") + playerName + Code.color(" &6Is Offline Now"));		
		}
	}
}
