// Stand-in for the Bukkit API: the base of every event the host fires through its PluginManager.
package org.bukkit.event;

public abstract class Event {
	public String getEventName() {
		return getClass().getSimpleName();
	}
}
