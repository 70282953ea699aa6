/*
 * Tests the inventory screens the plugin opens: the shop, the dustbin and the screens opened
 * directly through Function. The shop is a 9-slot screen of items, each followed by a slot whose
 * lore shows its price. A click is paid for with the Vault economy and gives the item, unless the
 * buyer lacks money or inventory room. The dustbin opens empty with a splash effect, and only for
 * players who have permission.
 */
package me.WellaVik.FairyWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class ScreensTest extends ServerTest {
	@Test
	void shopShowsThePricedItemsAndAClickBuys() {
		StandInPlayer player = join("Alex", true);
		// 150 pays for the 100 item and leaves 50, too little for it a second time.
		Main.econ.depositPlayer(player, 150);
		assertEquals("[FairyWars] The FairyWars shop is open.", run(player, "fw shop").get(0));
		Inventory shop = player.getOpenInventory();
		assertEquals("§6FairyWars Shop", shop.getName());
		assertEquals(9, shop.getSize());
		assertEquals(Material.INK_SACK, shop.getItem(2).getType());
		assertEquals(Arrays.asList("§6Price: 100"), shop.getItem(3).getItemMeta().getLore());
		assertEquals(Material.SPIDER_EYE, shop.getItem(4).getType());
		assertEquals(Arrays.asList("§6Price: 50"), shop.getItem(5).getItemMeta().getLore());

		assertTrue(player.click(2).isCancelled());
		assertEquals("§6ArmorUnbreaking", player.getInventory().getItem(0).getItemMeta().getDisplayName());
		assertEquals(50, Main.econ.getBalance(player));
		// A click on the price slot also tries to buy the 100 item, and the 50 left falls short.
		assertTrue(player.click(3).isCancelled());
		assertEquals("[FairyWars] You do not have enough money.", last(player));
		// Slot 9 lies past the shop's last slot, 8: the click is cancelled and the shop stays
		// open.
		assertTrue(player.click(9).isCancelled());
		assertEquals(shop, player.getOpenInventory());
		player.click(0);
		assertNull(player.getOpenInventory());

		run(player, "fw shop");
		// All 36 inventory slots are filled with full stacks, so the 50 item has nowhere to go.
		for (int slot = 0; slot < 36; slot++) {
			player.getInventory().setItem(slot, new ItemStack(Material.BONE, 64));
		}
		player.click(5);
		assertEquals("[FairyWars] Your Inventory Is Full", last(player));
		// The failed buy takes no money.
		assertEquals(50, Main.econ.getBalance(player));
	}

	@Test
	void dustbinOpensAnEmptyBinWithASplash() {
		StandInPlayer player = join("Alex", true);
		assertEquals("[FairyWars] The dustbin is open, put in what you want to throw away.", run(player, "disposal").get(0));
		Inventory bin = player.getOpenInventory();
		assertEquals("§6Dustbin", bin.getName());
		assertEquals(27, bin.getSize());
		// firstEmpty returning 0 means the bin starts empty.
		assertEquals(0, bin.firstEmpty());
		assertEquals(Collections.singletonList(Effect.SPLASH), player.getShownEffects());
		StandInPlayer other = join("Bob", false);
		// After the refusal the host sends the usage line, so the command reported failure.
		assertEquals(Arrays.asList("[FairyWars] You do not have permission to do that.", "/dustbin"), run(other, "dustbin"));
		assertNull(other.getOpenInventory());
	}

	@Test
	void functionScreensOpenBinAnvilAndWorkbench() {
		StandInPlayer player = join("Alex", false);
		// Called directly, with no permission check, so a non-op still gets the bin.
		Function.openFunction(player);
		assertEquals(27, player.getOpenInventory().getSize());
		assertEquals("§6Dustbin", player.getOpenInventory().getName());
		Function.openAnvil(player);
		assertEquals(3, player.getOpenInventory().getSize());
		assertEquals("§6Test", player.getOpenInventory().getName());
		Function.openCraft(player);
		// A workbench screen has 10 slots: the 3 by 3 grid and the result.
		assertEquals(10, player.getOpenInventory().getSize());
		assertEquals("§6Test", player.getOpenInventory().getName());
	}
}
