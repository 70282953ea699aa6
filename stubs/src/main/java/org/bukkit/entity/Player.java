// Stand-in for the Bukkit API: an online player; standin.StandInPlayer implements it.
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
	String getDisplayName();

	/** Shows an effect at a location to this player only. */
	<T> void playEffect(Location location, Effect effect, T data);
}
