package me.WellaVik.FairyWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.massivecore.ps.PS;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.StandInLiving;
import standin.StandInPlayer;

class KillsAndBucketsTest extends ServerTest {
	@Test
	void killsAreCountedAndScoredAndDeathResetsTheStreak() {
		StandInPlayer hunter = join("Hunter", false);
		StandInPlayer victim = join("Victim", false);
		new StandInLiving.Hostile("Zombie").die(hunter);
		new StandInLiving.Passive("Cow").die(hunter);
		// A death with no killer counts for nobody, so animalkill stays at 1 from the cow.
		new StandInLiving.Passive("Pig").die(null);
		victim.die(hunter);
		assertEquals("[FairyWars] You Killed A Victim[+10]", last(hunter));
		YamlConfiguration storage = disk("storagedata.yml");
		assertEquals(1, storage.getInt("Players.Hunter.monsterkill"));
		assertEquals(1, storage.getInt("Players.Hunter.animalkill"));
		assertEquals(1, storage.getInt("Players.Hunter.playerkill"));
		assertEquals(1, storage.getInt("Players.Hunter.killstreak"));
		// The 17 includes the +10 for the player kill.
		assertEquals(17, disk("playerdata.yml").getInt("Players.Hunter.fairywarpoint"));
		assertEquals(1, storage.getInt("Players.Victim.diecount"));

		hunter.die(victim);
		// Each disk call loads a fresh copy, so the file is read again to see what the second
		// death wrote.
		storage = disk("storagedata.yml");
		assertEquals(0, storage.getInt("Players.Hunter.killstreak"));
		assertEquals(1, storage.getInt("Players.Hunter.diecount"));
		assertEquals(1, storage.getInt("Players.Victim.killstreak"));
	}

	@Test
	void emptyBucketsTakeLavaFromObsidianAndWaterFromIce() {
		// An op player, so the bucket permission holds without setting it.
		StandInPlayer player = join("Alex", true);
		player.setItemInHand(new ItemStack(Material.BUCKET, 2));
		Block obsidian = new Block(Material.OBSIDIAN);
		// The cancelled event and the block turned to air together show the plugin did the swap
		// itself.
		assertTrue(player.interact(Action.RIGHT_CLICK_BLOCK, obsidian).isCancelled());
		assertEquals(Material.AIR, obsidian.getType());
		assertEquals(new ItemStack(Material.BUCKET, 1), player.getItemInHand());
		// Only one of the two buckets is used, so the lava bucket goes into the inventory at slot
		// 1 and the hand keeps the other bucket.
		assertEquals(new ItemStack(Material.LAVA_BUCKET), player.getInventory().getItem(1));
		assertEquals("[FairyWars] The obsidian became a lava bucket.", last(player));

		Block ice = new Block(Material.PACKED_ICE);
		player.interact(Action.LEFT_CLICK_BLOCK, ice);
		assertEquals(Material.AIR, ice.getType());
		// With a single bucket left, the water bucket takes its place in the hand.
		assertEquals(new ItemStack(Material.WATER_BUCKET), player.getItemInHand());
	}

	@Test
	void bucketsNeedPermissionAndOwnLandOrWilderness() {
		StandInPlayer player = join("Alex", false);
		player.setItemInHand(new ItemStack(Material.BUCKET));
		Block ice = new Block(Material.ICE);
		player.interact(Action.RIGHT_CLICK_BLOCK, ice);
		// The refusal leaves the block as it was.
		assertEquals("[FairyWars] You do not have permission to do that.", last(player));
		assertEquals(Material.ICE, ice.getType());

		player.setPermission("fairywars.waterbucket", true);
		Faction elves = FactionColl.get().create("Elves", MPlayer.get(player));
		Faction orcs = FactionColl.get().create("Orcs", MPlayer.get(join("Orc", false)));
		elves.setRelationWish(orcs, Rel.ENEMY);
		// Claims chunk 0,0, since 0 >> 4 is 0 on both axes.
		BoardColl.get().setFactionAt(PS.valueOf(new Location(0, 64, 0)), orcs);
		// On another faction's land the event goes through uncancelled and the ice stays.
		assertFalse(player.interact(Action.RIGHT_CLICK_BLOCK, ice).isCancelled());
		assertEquals(Material.ICE, ice.getType());
		BoardColl.get().setFactionAt(PS.valueOf(new Location(0, 64, 0)), elves);
		player.interact(Action.RIGHT_CLICK_BLOCK, ice);
		assertEquals(Material.AIR, ice.getType());
	}
}
