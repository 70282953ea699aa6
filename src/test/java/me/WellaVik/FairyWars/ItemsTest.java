/*
 * Covers the plugin's special items: drops of the PowerStone and scrolls are blocked, using a
 * scroll adds protect power, protect power cancels item damage, items are kept through death and
 * through a plugin restart, and the checking stick reports block info. Items come from fw get and
 * fw buy, and players who need to buy get 1000 through rich first.
 */
package me.WellaVik.FairyWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInServer;

class ItemsTest extends ServerTest {
	StandInPlayer rich(String name, boolean op) {
		StandInPlayer player = join(name, op);
		Main.econ.depositPlayer(player, 1000);
		return player;
	}

	@Test
	void powerStonesAndScrollsCannotBeDropped() {
		StandInPlayer player = rich("Alex", true);
		for (String command : new String[] { "fw get", "fw buy armorscroll", "fw buy toolscroll", "fw buy weaponscroll" }) {
			server.dispatchCommand(player, command);
			ItemStack held = player.getItemInHand().clone();
			assertTrue(player.dropItemInHand().isCancelled(), command);
			assertEquals("[FairyWars] This item cannot be dropped.", last(player));
			assertEquals(held, player.getItemInHand());
			player.setItemInHand(null);
		}
		player.setItemInHand(new ItemStack(Material.BONE));
		PlayerDropItemEvent plain = player.dropItemInHand();
		// An ordinary item drops normally, and slot 0 is left empty.
		assertFalse(plain.isCancelled());
		assertNull(player.getInventory().getItem(0));
	}

	@Test
	void usingAScrollAddsProtectPower() {
		StandInPlayer player = rich("Alex", true);
		// Columns are the buy argument, the player data key, and the expected power after one use.
		// A right click in the air uses up the scroll and adds to its power, for example armor
		// 120.
		String[][] scrolls = { { "armorscroll", "armorprotectpower", "120" }, { "toolscroll", "toolsprotectpower", "30" },
				{ "weaponscroll", "weaponprotectpower", "30" } };
		for (String[] scroll : scrolls) {
			server.dispatchCommand(player, "fw buy " + scroll[0]);
			player.interact(Action.RIGHT_CLICK_AIR, null);
			assertNull(player.getInventory().getItem(0), scroll[0]);
			assertEquals(Integer.parseInt(scroll[2]), disk("playerdata.yml").getInt("Players.Alex." + scroll[1]));
		}
		server.dispatchCommand(player, "fw buy armorscroll");
		// A second armor scroll used with a left click brings armor to 240, so either click works
		// and the uses add up.
		player.interact(Action.LEFT_CLICK_AIR, null);
		assertEquals(240, disk("playerdata.yml").getInt("Players.Alex.armorprotectpower"));
	}

	@Test
	void aScrollNeedsItsPermission() {
		StandInPlayer player = rich("Alex", false);
		player.setPermission("fairywars.buy", true);
		server.dispatchCommand(player, "fw buy armorscroll");
		player.interact(Action.RIGHT_CLICK_AIR, null);
		assertEquals("[FairyWars] You do not have permission to use this item.", last(player));
		// The scroll, whose material is INK_SACK, stays in the hand and no power is added.
		assertEquals(Material.INK_SACK, player.getItemInHand().getType());
		assertEquals(0, Main.plugin.getPlayerConfig().getInt("Players.Alex.armorprotectpower"));
	}

	@Test
	void protectPowerCancelsDamageTwoAtATimeThenWarnsOnce() {
		StandInPlayer player = join("Alex", false);
		Object[][] kinds = { { Material.IRON_HELMET, "armorprotectpower", "armor" }, { Material.DIAMOND_PICKAXE, "toolsprotectpower", "tools" },
				{ Material.BOW, "weaponprotectpower", "weapon" } };
		for (Object[] kind : kinds) {
			// Each power starts at 3; one damage event is cancelled and leaves 1, so each cancel
			// costs 2. With 1 left, the next damage goes through and warns, and a third adds no
			// message, so the warning is sent only once.
			setPlayerData("Alex", (String) kind[1], 3);
			ItemStack item = new ItemStack((Material) kind[0]);
			assertTrue(player.damageItem(item).isCancelled());
			assertEquals(1, disk("playerdata.yml").getInt("Players.Alex." + kind[1]));
			int messages = player.getMessages().size();
			assertFalse(player.damageItem(item).isCancelled());
			assertEquals("[FairyWars] Your " + kind[2] + " protect power is used up.", last(player));
			player.damageItem(item);
			assertEquals(messages + 1, player.getMessages().size());
		}
		setPlayerData("Alex", "armorprotectpower", 10);
		// Armor power of 10 does not cancel damage to a sword, so each power covers only its own
		// kind of item.
		assertFalse(player.damageItem(new ItemStack(Material.DIAMOND_SWORD)).isCancelled());
	}

	@Test
	void thePowerStoneIsKeptOverDeath() {
		StandInPlayer player = join("Alex", true);
		server.dispatchCommand(player, "fw get");
		ItemStack stone = player.getItemInHand().clone();
		player.getInventory().addItem(new ItemStack(Material.BONE, 3));
		PlayerDeathEvent death = player.die(null);
		// Only the bones drop, because the stone is taken out of the drops.
		assertEquals(Arrays.asList(new ItemStack(Material.BONE, 3)), death.getDrops());
		assertEquals(1, Main.plugin.getPlayerConfig().getInt("Players.Alex.die"));
		player.respawn();
		assertEquals(stone, player.getInventory().getItem(0));
		// The death counter is 1 after dying and back to 0 once the player respawns with the stone
		// in slot 0.
		assertEquals(0, Main.plugin.getPlayerConfig().getInt("Players.Alex.die"));
		player.respawn();
		// A second respawn adds no second stone.
		assertNull(player.getInventory().getItem(1));
	}

	@Test
	void eachScrollIsTakenOutOfTheDropsAndComesBackOnce() throws Exception {
		StandInPlayer player = rich("Alex", true);
		server.dispatchCommand(player, "fw buy toolscroll");
		ItemStack tools = player.getItemInHand().clone();
		assertTrue(player.die(null).getDrops().isEmpty());
		player.respawn();
		assertEquals(Arrays.asList(tools), present(player));

		player.getInventory().clear();
		server.dispatchCommand(player, "fw get");
		server.dispatchCommand(player, "fw buy armorscroll");
		server.dispatchCommand(player, "fw buy weaponscroll");
		List<ItemStack> held = present(player);
		assertTrue(player.die(null).getDrops().isEmpty());
		server.disablePlugins();
		server = new StandInServer(dir.toFile());
		server.loadPlugins();
		server.join(player);
		player.respawn();
		assertEquals(held, present(player));
		player.respawn();
		assertEquals(held, present(player));
	}

	List<ItemStack> present(StandInPlayer player) {
		// Copies the contents and removes empty slots, so inventories are compared by their items
		// in slot order.
		List<ItemStack> items = new ArrayList<ItemStack>(Arrays.asList(player.getInventory().getContents()));
		items.removeIf(item -> item == null);
		return items;
	}

	@Test
	void checkingStickNamesTheClickedBlock() {
		StandInPlayer player = rich("Alex", true);
		server.dispatchCommand(player, "fw buy checkstick");
		// Right-clicking a block with the stick cancels the click and sends three lines of block
		// info, compared as the last three messages.
		PlayerInteractEvent click = player.interact(Action.RIGHT_CLICK_BLOCK, new Block(Material.OBSIDIAN));
		assertTrue(click.isCancelled());
		assertEquals(Arrays.asList("[FairyWars] BlockName: OBSIDIAN", "[FairyWars] BlockId: 49", "[FairyWars] BlockMaxStackSize: 64"),
				plain(player.getMessages().subList(player.getMessages().size() - 3, player.getMessages().size())));
		player.setOp(false);
		player.setPermission("fairywars.item.checkstick", false);
		player.interact(Action.LEFT_CLICK_BLOCK, new Block(Material.OBSIDIAN));
		// With op removed and the stick permission set to false, a left click is refused.
		assertEquals("[FairyWars] You do not have permission to use this item.", last(player));
	}
}
