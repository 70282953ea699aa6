// Stand-in for the Bukkit API: a plugin as the host and other plugins see it.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
	PluginDescriptionFile getDescription();

	File getDataFolder();

	/** Copies a resource of the plugin's jar into its data folder. */
	void saveResource(String resourcePath, boolean replace);
}
