/*
 * Opens the dustbin inventory for a player who runs one of three alias commands and holds the
 * dustbin permission or is an operator. It then sends a confirmation and plays a splash effect
 * where the player stands.
 */
package me.WellaVik.FairyWars.abcd;

import me.WellaVik.FairyWars.Code;
import me.WellaVik.FairyWars.Dustbin;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class dustbina implements CommandExecutor {

	@Override
	public boolean onCommand(final CommandSender sender,
			final Command command, final String label, final String[] args) {

		if (label.equalsIgnoreCase("Dustbin")
				|| label.equalsIgnoreCase("Disposal")
				|| label.equalsIgnoreCase("RubbishBin")) {

			if (!(sender instanceof Player)) {
				sender.sendMessage(Code.mce());
				return true;
			}

			final Player player = (Player) sender;

			if (player.hasPermission("fairywars.dustbin")
					|| player.getPlayer().isOp()) {

				final Location location = player.getLocation();
				Dustbin.openGui(player);
				player.sendMessage(Code.getm("DustbinOpen"));
				player.playEffect(location, Effect.SPLASH, null);
				return true;
			} else {
				player.sendMessage(Code.np());
				// Returning false here makes Bukkit also show the command usage after the
				// no-permission message.
				return false;
			}

		}
		return false;
	}

}
