/*
 * Exercises the Factions-backed features: ally leader chat, the per-faction entries in
 * factiondata.yml, and the territory checks in FactionsSupport. Factions are founded through
 * FactionColl with a joined player as leader, relations are set with setRelationWish, and chunks
 * are claimed through BoardColl before any player is moved into them.
 */
package me.WellaVik.FairyWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.massivecore.ps.PS;

import me.WellaVik.FairyWars.Support.FactionsSupport;

import org.bukkit.Location;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class FactionsTest extends ServerTest {
	/**
	 * Creates a faction with the given player as its leader and returns it so relations and claims
	 * can be set on it.
	 */
	Faction found(String name, StandInPlayer leader) {
		return FactionColl.get().create(name, MPlayer.get(leader));
	}

	@Test
	void allyChatReachesAlliedLeadersOnly() {
		StandInPlayer elf = join("Elf", false);
		StandInPlayer dwarf = join("Dwarf", false);
		StandInPlayer orc = join("Orc", false);
		StandInPlayer member = join("Member", false);
		StandInPlayer loner = join("Loner", false);
		Faction elves = found("Elves", elf);
		// Only the Dwarves side wishes the alliance here, yet the dwarf leader is still expected
		// to receive the Elves leader's line.
		found("Dwarves", dwarf).setRelationWish(elves, Rel.ALLY);
		found("Orcs", orc);
		MPlayer.get(member).setFaction(elves);
		// Every player is made an op and has their messages cleared, so join messages don't count
		// and the replies differ only by faction role.
		for (StandInPlayer player : Arrays.asList(elf, dwarf, orc, member, loner)) {
			player.setOp(true);
			player.getMessages().clear();
		}

		String line = "[AllyChat][Elves]Elf>>>attack at dawn";
		// The sender receives the formatted line as their only reply, tagged with the faction name
		// and the sender's name.
		assertEquals(Collections.singletonList(line), run(elf, "allychat attack at dawn"));
		assertEquals(Collections.singletonList(line), plain(dwarf.getMessages()));
		// The Orcs have no relation set with the Elves, so their leader receives nothing.
		assertTrue(orc.getMessages().isEmpty());
		// Both a plain member of the Elves and a player with no faction are refused, so a faction
		// leader is required rather than just membership.
		assertEquals("[AllyChat]Only a faction leader can use ally leader chat.", run(member, "alc hi").get(0));
		assertEquals("[AllyChat]Only a faction leader can use ally leader chat.", run(loner, "alc hi").get(0));
		// With no message text, the usage line comes back instead of a chat line.
		assertEquals("[FairyWars] /allychat (messages)", run(elf, "alc").get(0));
	}

	@Test
	void factionEntriesAreWrittenOnCreateAndRemovedOnDisband() {
		Faction elves = found("Elves", join("Elf", false));
		// The flag is read as the string "true", so factiondata.yml is expected to hold it as
		// text.
		assertEquals("true", disk("factiondata.yml").getString("Factions." + elves.getId() + ".enemyterritory"));
		FactionColl.get().disband(elves);
		// After disbanding, the whole section under the faction id is gone, not only its keys.
		assertFalse(disk("factiondata.yml").isSet("Factions." + elves.getId()));
	}

	@Test
	void territoryTestsFollowTheClaimAndTheRelation() {
		StandInPlayer elf = join("Elf", false);
		Faction elves = found("Elves", elf);
		Faction dwarves = found("Dwarves", join("Dwarf", false));
		Faction orcs = found("Orcs", join("Orc", false));
		elves.setRelationWish(orcs, Rel.ENEMY);
		elves.setRelationWish(dwarves, Rel.ALLY);
		// Claims the first three chunks along x for the Elves, the Dwarves and the Orcs; the
		// fourth chunk, x 48 to 63, stays unclaimed.
		BoardColl.get().setFactionAt(PS.valueOf(new Location(0, 64, 0)), elves);
		BoardColl.get().setFactionAt(PS.valueOf(new Location(16, 64, 0)), dwarves);
		BoardColl.get().setFactionAt(PS.valueOf(new Location(32, 64, 0)), orcs);
		// Rows are chunks 0 to 3 and columns are own, enemy and wilderness. For example, chunk 2
		// belongs to the Orcs, whom the Elves marked as enemy, giving false, true, false; chunk 1
		// belongs to the allied Dwarves, so all three are false.
		boolean[][] expected = { { true, false, false }, { false, false, false }, { false, true, false }, { false, false, true } };
		for (int chunk = 0; chunk < 4; chunk++) {
			// Adding 5 to chunk times 16 puts the player well inside that chunk; chunk 2 gives x
			// 37.
			elf.moveTo(new Location(chunk * 16 + 5, 64, 5));
			assertEquals(expected[chunk][0], FactionsSupport.inTerritory(elf), "own, chunk " + chunk);
			assertEquals(expected[chunk][1], FactionsSupport.inEnemyTerritory(elf), "enemy, chunk " + chunk);
			assertEquals(expected[chunk][2], FactionsSupport.inWilderness(elf), "wilderness, chunk " + chunk);
		}
		StandInPlayer loner = join("Loner", false);
		loner.moveTo(new Location(100, 64, 100));
		// The isNone test in inTerritory makes the result false in unclaimed land, whatever
		// faction the loner has.
		assertFalse(FactionsSupport.inTerritory(loner));
		assertTrue(Code.inWilderness(loner));
	}
}
