package me.WellaVik.FairyWars;

import java.io.File;
import java.nio.file.Path;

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

	String last(StandInPlayer player) {
		return player.getMessages().get(player.getMessages().size() - 1);
	}
}
