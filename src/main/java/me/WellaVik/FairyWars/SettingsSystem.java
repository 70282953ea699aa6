package me.WellaVik.FairyWars;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Holds config.yml and messages.yml from the plugin's data folder; Main keeps the one instance.
 */
public class SettingsSystem {
	private static SettingsSystem instance = new SettingsSystem();
	private FileConfiguration config;
	private File configFile;
	private FileConfiguration messages;
	private File messagesFile;

	private SettingsSystem() {
	}
	public static SettingsSystem getInstance() {
		return instance;
	}
	/**
	 * Copies config.yml and messages.yml from the jar when they are missing, as Main.createFiles does
	 * for its data files, then loads both.
	 */
	public void setup(Plugin p) {
		configFile = new File(p.getDataFolder(), "config.yml");
		messagesFile = new File(p.getDataFolder(), "messages.yml");
		if (!configFile.exists()) {
			configFile.getParentFile().mkdirs();
			p.saveResource("config.yml", false);
		}
		if (!messagesFile.exists()) {
			messagesFile.getParentFile().mkdirs();
			p.saveResource("messages.yml", false);
		}
		config = YamlConfiguration.loadConfiguration(configFile);
		messages = YamlConfiguration.loadConfiguration(messagesFile);
	}
	public FileConfiguration getConfig() {
		return config;
	}
	public FileConfiguration getmesssages() {
		return messages;
	}
	/**
	 * The reload methods read the files from disk again, so edits made while the server runs apply.
	 */
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(configFile);
	}
	public void reloadmessages() {
		messages = YamlConfiguration.loadConfiguration(messagesFile);
	}
}
