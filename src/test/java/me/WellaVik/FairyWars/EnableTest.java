package me.WellaVik.FairyWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class EnableTest extends ServerTest {
	@Test
	void enablesFromPluginYmlAndAnswersVersion() {
		for (String file : new String[] { "config.yml", "messages.yml", "playerdata.yml", "factiondata.yml", "storagedata.yml" }) {
			assertTrue(data(file).isFile(), file);
		}
		StandInPlayer player = join("Alex", false);
		server.dispatchCommand(player, "fw version");
		assertEquals("§bThis Server Is Running §6FairyWars §bWith Version §1.0.", last(player));
	}
}
