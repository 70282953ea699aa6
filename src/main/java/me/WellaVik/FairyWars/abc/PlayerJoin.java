/*
 * Greets joining players and resets admin state. Three handlers react to the same join event: one
 * greets ordinary players, one greets a single fixed account name, and one writes adminmode false
 * for operators and admins into the player config and saves it to its file.
 */
package me.WellaVik.FairyWars.abc;

import java.io.IOException;

import me.WellaVik.FairyWars.Code;
import me.WellaVik.FairyWars.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

	@EventHandler
	public void onPlayerJoin(final PlayerJoinEvent event) {

		final Player player = event.getPlayer();

		if (!player.isOp() && !player.hasPermission("fairywars.ignorejoinmessage")) {

			player.sendMessage(Code.gPrefix() + "§bWelcome Back " + "§6Player,"
					+ "§bThis Server Running " + "§6FairyWars §bWith "
					+ "§6Version 1.0");

		}

	}

	@EventHandler
	public void onAuthorJoin(final PlayerJoinEvent event) {

		final Player player = event.getPlayer();

		// The name match is exact and case-sensitive, and that account also gets the ordinary
		// greeting unless it is an operator or holds the ignore permission.
		if (player.getName().equals("SampleMaker")) {

			player.sendMessage(Code.gPrefix() + "§bWelcome Back §6Author,"
					+ "§bThis Server Running " + "§6FairyWars §bWith "
					+ "§6Version 1.0");

		}

	}

	@EventHandler
	public void onOpJoin(final PlayerJoinEvent event) {

		final Player player = event.getPlayer();

		if (player.isOp() || player.hasPermission("fairywars.admin")) {

			Main.plugin.getPlayerConfig().set(
					"Players." + player.getName() + ".adminmode", false);
			Main.plugin.saveDefaultConfig();
			try {

				Main.plugin.getPlayerConfig().save(
						Main.plugin.getPlayerConfigFile());

			} catch (final IOException e) {

			}

		}

	}

}
