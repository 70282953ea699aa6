/*
 * Checks that max health follows the player's FairyWars level, and that holding the PowerStone
 * gives potion effects that depend on whose territory the player stands in. Players join through
 * joinAtLevel, which writes the level before joining so the join handling sees it. Effects are
 * read into a map from effect type to amplifier and compared as a whole.
 */
package me.WellaVik.FairyWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.BoardColl;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.FactionColl;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.massivecore.ps.PS;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class HealthAndEffectsTest extends ServerTest {
	/**
	 * The level is written before server.join so the join handling reads it; the op flag is set
	 * per test.
	 */
	StandInPlayer joinAtLevel(String name, int level, boolean op) {
		StandInPlayer player = new StandInPlayer(name);
		player.setOp(op);
		setPlayerData(name, "fairywarlevel", level);
		return server.join(player);
	}

	@Test
	void maxHealthFollowsTheLevelOnJoinRespawnAndGoldenApple() {
		// A level 1 op gets 24 max health and full health; max health stays at 24 after death and
		// respawn, a golden apple restores health from 5 back to 24, and eating a bone changes
		// nothing.
		StandInPlayer player = joinAtLevel("Alex", 1, true);
		assertEquals(24, player.getMaxHealth());
		assertEquals(24, player.getHealth());
		player.die(null);
		player.respawn();
		assertEquals(24, player.getMaxHealth());
		player.setHealth(5);
		player.setItemInHand(new ItemStack(Material.GOLDEN_APPLE, 2));
		player.eatItemInHand();
		assertEquals(24, player.getHealth());
		player.setItemInHand(new ItemStack(Material.BONE));
		player.setHealth(5);
		player.eatItemInHand();
		assertEquals(5, player.getHealth());

		// A non-op with only the health and rankup permissions ranks up from level 0 with 600
		// points; after the golden apple the new 24 max health is in place and health is refilled
		// to it.
		StandInPlayer risen = joinAtLevel("Bob", 0, false);
		risen.setPermission("fairywars.health", true);
		risen.setPermission("fairywars.rankup", true);
		risen.setHealth(10);
		setPlayerData("Bob", "fairywarpoint", 600);
		server.dispatchCommand(risen, "fw rankup");
		risen.setItemInHand(new ItemStack(Material.GOLDEN_APPLE));
		risen.eatItemInHand();
		assertEquals(24, risen.getMaxHealth());
		assertEquals(24, risen.getHealth());
	}

	@Test
	void levelHealthNeedsThePermissionAndLevelZeroUsesItsOwn() {
		// Without fairywars.health, a level 3 player keeps 20 max health; with it, the same level
		// gives 32.
		assertEquals(20, joinAtLevel("Alex", 3, false).getMaxHealth());
		StandInPlayer allowed = new StandInPlayer("Bob");
		allowed.setPermission("fairywars.health", true);
		setPlayerData("Bob", "fairywarlevel", 3);
		assertEquals(32, server.join(allowed).getMaxHealth());
		// Level0Health changed in memory applies to the next join at level 0, even for a player
		// without the health permission.
		Main.settings.getConfig().set("Level0Health", 16);
		assertEquals(16, joinAtLevel("Cid", 0, false).getMaxHealth());
	}

	/**
	 * Keys are effect types and values are amplifiers, so a comparison covers both the kind and
	 * the strength of each effect.
	 */
	Map<PotionEffectType, Integer> effects(StandInPlayer player) {
		Map<PotionEffectType, Integer> effects = new TreeMap<PotionEffectType, Integer>();
		for (PotionEffect effect : player.getActivePotionEffects()) {
			effects.put(effect.getType(), effect.getAmplifier());
		}
		return effects;
	}

	@Test
	void thePowerStoneGivesTheTerritoryEffects() {
		StandInPlayer player = joinAtLevel("Alex", 2, true);
		Faction elves = FactionColl.get().create("Elves", MPlayer.get(player));
		Faction orcs = FactionColl.get().create("Orcs", MPlayer.get(join("Orc", false)));
		elves.setRelationWish(orcs, Rel.ENEMY);
		// Elves claim the chunk at the origin, and the Orcs claim the chunk that holds x 40.
		BoardColl.get().setFactionAt(PS.valueOf(new Location(0, 64, 0)), elves);
		BoardColl.get().setFactionAt(PS.valueOf(new Location(40, 64, 0)), orcs);

		player.moveTo(new Location(3, 64, 3));
		// Standing in your own territory without the stone gives no effects.
		assertTrue(effects(player).isEmpty());
		server.dispatchCommand(player, "fw get");
		player.moveTo(new Location(4, 64, 4));
		Map<PotionEffectType, Integer> own = new TreeMap<PotionEffectType, Integer>();
		own.put(PotionEffectType.SPEED, 2);
		own.put(PotionEffectType.REGENERATION, 2);
		// After fw get, a level 2 player in their own territory gets speed and regeneration, both
		// at amplifier 2.
		assertEquals(own, effects(player));

		player.moveTo(new Location(40, 64, 0));
		player.moveTo(new Location(41, 64, 0));
		Map<PotionEffectType, Integer> enemy = new TreeMap<PotionEffectType, Integer>(own);
		enemy.put(PotionEffectType.WEAKNESS, 2);
		enemy.put(PotionEffectType.HUNGER, 2);
		// The expected map keeps speed and regeneration and adds weakness and hunger, so entering
		// enemy land adds effects without removing the earlier ones.
		assertEquals(enemy, effects(player));
	}

	@Test
	void enemyEffectsNeedTheEnemyPermission() {
		StandInPlayer player = joinAtLevel("Alex", 0, false);
		player.setPermission("fairywars.get", true);
		Faction elves = FactionColl.get().create("Elves", MPlayer.get(player));
		Faction orcs = FactionColl.get().create("Orcs", MPlayer.get(join("Orc", false)));
		elves.setRelationWish(orcs, Rel.ENEMY);
		BoardColl.get().setFactionAt(PS.valueOf(new Location(0, 64, 0)), orcs);
		server.dispatchCommand(player, "fw get");
		// The player stands in Orcs land, which their faction marked as enemy, but without
		// fairywars.effect.enemy no effect is given.
		player.moveTo(new Location(1, 64, 1));
		assertTrue(effects(player).isEmpty());
		player.setPermission("fairywars.effect.enemy", true);
		player.moveTo(new Location(2, 64, 2));
		assertEquals(2, effects(player).size());
		// Changing the enemy effect list in memory shows up on the next move, so the list is read
		// again each time rather than cached.
		Main.settings.getConfig().set("InEnemyTerritoryEffect", Arrays.asList("SLOW_DIGGING"));
		player.moveTo(new Location(3, 64, 3));
		assertEquals(3, effects(player).size());
		assertTrue(effects(player).containsKey(PotionEffectType.SLOW_DIGGING));
	}
}
