/*
 * Relays a chat line from a faction leader to the leaders of allied factions. The command acts
 * only for a player with the allychat permission or operator status. It walks every online player
 * and sends the message to each one who leads a faction in an ally relation with the sender's
 * faction. It then echoes the message to the sender, who must also lead a faction.
 */
package me.WellaVik.FairyWars.abcd;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;

import me.WellaVik.FairyWars.Code;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class alc implements CommandExecutor {

	@Override
	public boolean onCommand(final CommandSender sender,
			final Command command, final String label, final String[] args) {

		// The label is the alias that was typed, so any of these five names runs the command,
		// matched case-insensitively.
		if (label.equalsIgnoreCase("alc")
				|| label.equalsIgnoreCase("AllyLeaderChat")
				|| label.equalsIgnoreCase("LeaderChat")
				|| label.equalsIgnoreCase("allychat")
				|| label.equalsIgnoreCase("allychatleader")) {

			if (!(sender instanceof Player)) {
				sender.sendMessage(Code.mce());
				return true;
			}

			final int length = args.length;

			// The whole message, all of args joined by spaces, is relayed.
			if (length == 0) {
				sender.sendMessage(Code.gPrefix() + "§6/allychat (messages)");
				return true;
			}

			final Player player = (Player) sender;

			if (player.hasPermission("fairywars.allychat")
					|| player.getPlayer().isOp()) {

				for (final Player other : Bukkit.getOnlinePlayers()) {
					final MPlayer p = MPlayer.get(player);
					final MPlayer o = MPlayer.get(other);
					final Faction pf = p.getFaction();
					final Faction of = o.getFaction();
					final Player pfl = pf.getLeader() == null ? null : pf.getLeader().getPlayer();
					final Player ofl = of.getLeader() == null ? null : of.getLeader().getPlayer();
					final MPlayer pflm = MPlayer.get(pfl);
					final MPlayer oflm = MPlayer.get(ofl);

					// All three tests must pass: the sender leads their faction, the other player
					// leads theirs, and either side counts the other as ALLY, so a one-sided ally
					// relation is enough.
					if (player.equals(pfl)
							&& other.equals(ofl)
							&& (pflm.getRelationTo(oflm) == Rel.ALLY || oflm
									.getRelationTo(pflm) == Rel.ALLY)) {
						ofl.sendMessage(Code.ally() + Code.color("&6[&b")
								+ pflm.getFactionName() + Code.color("&6]")
								+ player.getName() + Code.color("&d>>>&6")
								+ String.join(" ", args));
					}
				}

				final MPlayer p = MPlayer.get(player);
				final Faction pf = p.getFaction();
				final Player pfl = pf.getLeader() == null ? null : pf.getLeader().getPlayer();
				final MPlayer pflm = MPlayer.get(pfl);
				if (player.equals(pfl)) {
					pfl.sendMessage(Code.ally() + Code.color("&6[&b")
							+ pflm.getFactionName() + Code.color("&6]")
							+ player.getName() + Code.color("&d>>>&6")
							+ String.join(" ", args));
					return true;
				} else {
					player.sendMessage(Code.ally()
							+ Code.mm("NotFactionLeader"));
					// Returning false lets Bukkit show the command's usage text after the
					// not-leader message.
					return false;
				}

			} else {
				player.sendMessage(Code.np());
			}

		}
		return false;
	}

}
