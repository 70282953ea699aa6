package me.WellaVik.FairyWars;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInPlayer;
import standin.StandInServer;

/**
 * Starts the stand-in server in a temporary folder and enables FairyWars from its plugin.yml, as the
 * host does; the tests act through its players, commands and events.
 */
abstract class ServerTest {
	@TempDir
	Path dir;
	StandInServer server;

	@BeforeEach
	void start() throws Exception {
		server = new StandInServer(dir.toFile());
		server.loadPlugins();
	}

	@AfterEach
	void stop() {
		server.disablePlugins();
	}

	File data(String name) {
		return new File(dir.toFile(), "plugins/FairyWars/" + name);
	}

	/** A data file as it stands on disk. */
	YamlConfiguration disk(String name) {
		return YamlConfiguration.loadConfiguration(data(name));
	}

	StandInPlayer join(String name, boolean op) {
		StandInPlayer player = new StandInPlayer(name);
		player.setOp(op);
		return server.join(player);
	}

	/** Runs the command and returns what the player was sent by it, without colours. */
	List<String> run(StandInPlayer player, String command) {
		int before = player.getMessages().size();
		server.dispatchCommand(player, command);
		return plain(player.getMessages().subList(before, player.getMessages().size()));
	}

	static List<String> plain(List<String> messages) {
		List<String> plain = new ArrayList<String>(messages);
		plain.replaceAll(ChatColor::stripColor);
		return plain;
	}

	/** The last message the player was sent, without colours. */
	String last(StandInPlayer player) {
		return ChatColor.stripColor(player.getMessages().get(player.getMessages().size() - 1));
	}

	int points(String name) {
		return Main.plugin.getPlayerConfig().getInt("Players." + name + ".fairywarpoint");
	}

	void setPlayerData(String name, String key, Object value) {
		Main.plugin.getPlayerConfig().set("Players." + name + "." + key, value);
	}
}
