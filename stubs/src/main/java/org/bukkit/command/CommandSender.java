// Stand-in for the Bukkit API: whoever sends a command, the console or a player.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();

	boolean hasPermission(String name);

	boolean isOp();
}
