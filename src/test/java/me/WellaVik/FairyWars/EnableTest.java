/*
 * Checks that enabling the plugin writes its five data files, logs an enable line, binds three
 * commands to their executor classes, registers its listeners and picks up the Vault economy
 * provider, and that disabling logs a second line and clears the static plugin field. Log output
 * is captured through a handler added once, in a static block, to the "Minecraft" logger.
 */
package me.WellaVik.FairyWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import me.WellaVik.FairyWars.abcd.alc;
import me.WellaVik.FairyWars.abcd.dustbina;
import me.WellaVik.FairyWars.abcd.fw;
import net.milkbowl.vault.economy.Economy;

import org.junit.jupiter.api.Test;

class EnableTest extends ServerTest {
	static final Logger LOG = Logger.getLogger("Minecraft");
	/**
	 * Filled by the handler from every record the logger publishes. The checks use contains, so
	 * the list may hold many other records as well.
	 */
	static final List<String> logged = new ArrayList<String>();
	static {
		LOG.addHandler(new Handler() {
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	@Test
	void enableWritesDataFilesRegistersEverythingAndDisableLogs() {
		for (String file : new String[] { "config.yml", "messages.yml", "playerdata.yml", "factiondata.yml", "storagedata.yml" }) {
			assertTrue(data(file).isFile(), file);
		}
		// Only the logged text is matched, so a change to the plugin name or version wording in
		// the enable message breaks this line.
		assertTrue(logged.contains("FairyWars 1.0By[SampleAuthor]has been enabled!"));
		assertInstanceOf(fw.class, server.getPluginCommand("fairywars").getExecutor());
		assertInstanceOf(dustbina.class, server.getPluginCommand("dustbin").getExecutor());
		assertInstanceOf(alc.class, server.getPluginCommand("alc").getExecutor());
		// The exact number of listeners registered under the plugin is pinned here, so adding or
		// removing a listener changes the expected count.
		assertEquals(20, server.getPluginManager().getListeners(Main.plugin).size());
		// Identity, not equality: Main.econ must be the very provider object registered for
		// Economy.
		assertSame(server.getServicesManager().getRegistration(Economy.class).getProvider(), Main.econ);

		// Disabling is done inside the test so that the disable log line and the static plugin
		// field going back to null can be seen afterwards.
		server.disablePlugins();
		assertTrue(logged.contains("FairyWars 1.0By[SampleAuthor]has been disabled!"));
		assertNull(Main.plugin);
	}

	@Test
	void aJoinedPlayerGetsTheVersionLine() {
		// Only the first reply line is checked, and the player is not an op.
		assertEquals("This Server Is Running FairyWars With Version 1.0.", run(join("Alex", false), "fw version").get(0));
	}
}
