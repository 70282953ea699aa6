// Stand-in for the Bukkit API: the server as plugins see it; standin.StandInServer implements it.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public interface Server {
	PluginManager getPluginManager();

	ServicesManager getServicesManager();

	/** The online player with this name, ignoring case, else the one whose name starts with it. */
	Player getPlayer(String name);

	Collection<? extends Player> getOnlinePlayers();

	PluginCommand getPluginCommand(String name);

	boolean dispatchCommand(CommandSender sender, String commandLine);
}
