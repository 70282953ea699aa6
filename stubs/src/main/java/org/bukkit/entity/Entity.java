// Stand-in for the Bukkit API: anything in the world with a name and a location.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {
	String getName();

	Location getLocation();
}
