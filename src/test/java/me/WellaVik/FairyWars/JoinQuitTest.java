/*
 * Checks what joining and quitting do: a first join writes default entries to playerdata.yml,
 * storagedata.yml and factiondata.yml and welcomes non-ops, admin mode is reset on join, and a
 * faction leader hears when a member comes online or goes offline. Written values are read back
 * from disk.
 */
package me.WellaVik.FairyWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.MPlayer;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class JoinQuitTest extends ServerTest {
	static final String WELCOME = "[FairyWars] Welcome Back Player,This Server Running FairyWars With Version 1.0";

	@Test
	void firstJoinWritesDefaultsAndWelcomes() {
		StandInPlayer player = join("Alex", false);
		YamlConfiguration players = disk("playerdata.yml");
		for (String key : new String[] { "fairywarlevel", "die", "fairywarpoint", "armorprotectpower" }) {
			assertEquals(0, players.getInt("Players.Alex." + key), key);
		}
		// The two flags are stored as the strings "false", not as booleans.
		assertEquals("false", players.getString("Players.Alex.system25"));
		assertEquals("false", players.getString("Players.Alex.adminmode"));
		assertTrue(disk("storagedata.yml").isInt("Players.Alex.killstreak"));
		// A player with no faction causes an entry under the key "none".
		assertTrue(disk("factiondata.yml").isSet("Factions.none.factionwarpoint"));
		assertEquals(Collections.singletonList(WELCOME), plain(player.getMessages()));
		// An op gets no welcome, while a player with one particular name gets a second line after
		// the usual welcome.
		assertTrue(join("Op", true).getMessages().isEmpty());
		assertEquals(Arrays.asList(WELCOME, "[FairyWars] Welcome Back Author,This Server Running FairyWars With Version 1.0"),
				plain(join("SampleMaker", false).getMessages()));
	}

	@Test
	void anOpJoinsWithAdminModeOff() {
		StandInPlayer op = join("Op", true);
		// Admin mode is turned on and then the player quits; on rejoining it reads "false" both in
		// memory and on disk.
		server.dispatchCommand(op, "fw admin");
		assertEquals("true", Main.plugin.getPlayerConfig().getString("Players.Op.adminmode"));
		server.quit(op);
		join("Op", true);
		assertEquals("false", Main.plugin.getPlayerConfig().getString("Players.Op.adminmode"));
		assertEquals("false", disk("playerdata.yml").getString("Players.Op.adminmode"));
	}

	@Test
	void theLeaderIsToldWhenAMemberComesAndGoes() {
		StandInPlayer leader = join("Leader", true);
		FactionColl.get().create("Elves", MPlayer.get(leader));
		// The member is put in the faction through Factions before joining, so the join and quit
		// are reported to the leader as a member arriving and leaving.
		MPlayer.get("Member").setFaction(MPlayer.get(leader).getFaction());
		StandInPlayer member = join("Member", false);
		server.quit(member);
		assertEquals(Arrays.asList("[FairyWars] Member Is Online Now", "[FairyWars] Member Is Offline Now"), plain(leader.getMessages()));
	}
}
