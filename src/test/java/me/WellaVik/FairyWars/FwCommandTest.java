/*
 * Drives the fairywars command from the console and from joined players, and checks the replies,
 * items given, balance changes and saved player data. Replies are compared after plain has removed
 * the colors, so the prefix from config.yml shows as "[FairyWars] " unless a test rewrites it.
 * Some checks read playerdata.yml from disk to show that a command saved its change, while others
 * read the config held in memory.
 */
package me.WellaVik.FairyWars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class FwCommandTest extends ServerTest {
	static final String PREFIX = "[FairyWars] ";

	/**
	 * Counts the console's messages before dispatching, so only the lines this command produced
	 * are returned; 12 lines before and 15 after gives the last 3.
	 */
	List<String> console(String command) {
		int before = server.getConsole().getMessages().size();
		server.dispatchCommand(server.getConsole(), command);
		List<String> all = server.getConsole().getMessages();
		return plain(all.subList(before, all.size()));
	}

	@Test
	void overviewGoesToConsoleAndPlayersWithThePrefix() {
		assertEquals(PREFIX + "Type /fw help to list the FairyWars commands.", console("fw").get(0));
		// A player typing /wars gets the same overview line as the console typing /fw.
		assertEquals(PREFIX + "Type /fw help to list the FairyWars commands.", run(join("Alex", false), "wars").get(0));
	}

	@Test
	void helpSendsPageOneThenThePageAsked() {
		// Indexes are positions in the reply: bare help has its page-one footer as its eleventh
		// line, while an explicit page 1 reaches a nineteenth line that names the shop command.
		List<String> one = console("fw help");
		assertEquals("/fw help - List Out All FairyWars Commands", one.get(0));
		assertEquals("===========Page 1/2===========", one.get(10));
		List<String> first = console("fw help 1");
		assertEquals("/fw shop - Open The FairyWars Shop Gui", first.get(18));
		List<String> second = console("fw help 2");
		// Page 2 has its footer as its eighteenth line, and the point commands appear on that
		// page.
		assertEquals("/fw addpoint - Add The Player FairyWarPoint", second.get(11));
		assertEquals("===========Page 2/2===========", second.get(17));
	}

	@Test
	void infoNamesThePlugin() {
		assertEquals(Arrays.asList("Plugin Name:FairyWars", "Author:SampleAuthor", "Version:1.0",
				"Description:This Plugin Contain All The Basic Commands"), console("fw info"));
	}

	@Test
	void consoleReloadReadsConfigAndMessagesFromDisk() throws Exception {
		Path config = data("config.yml").toPath();
		String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
		// Changes only the Prefix line in config.yml and appends a PluginReload key to
		// messages.yml, so the expected reply can only appear if reload reads both files from disk
		// again; '&6<FW> ' shows as "<FW> " once the colors are removed.
		Files.write(config, text.replace("Prefix: '&6[&bFairyWars&6] '", "Prefix: '&6<FW> '").getBytes(StandardCharsets.UTF_8));
		Files.write(data("messages.yml").toPath(), "PluginReload: Reloaded from disk\n".getBytes(StandardCharsets.UTF_8),
				StandardOpenOption.APPEND);
		assertEquals("<FW> Reloaded from disk", console("fw reload").get(0));
	}

	@Test
	void playerReloadNeedsPermissionAndAdminMode() {
		// Three steps in order: a player without permission is refused; an op is told to turn on
		// admin mode first; after /fw admin the reload goes through.
		assertEquals(PREFIX + "You do not have permission to do that.", run(join("Alex", false), "fw reload").get(0));
		StandInPlayer admin = join("Admin", true);
		assertEquals(PREFIX + "Turn on admin mode first with /fw admin.", run(admin, "fw reload").get(0));
		run(admin, "fw admin");
		assertEquals(PREFIX + "Config and messages reloaded.", run(admin, "fw reload").get(0));
	}

	@Test
	void adminModeTogglesAndChecksThePassword() {
		StandInPlayer admin = join("Admin", true);
		assertEquals(PREFIX + "Admin mode enabled.", run(admin, "fw admin").get(0));
		// Admin mode is stored as a string under the player's name in the player config.
		assertEquals("true", Main.plugin.getPlayerConfig().getString("Players.Admin.adminmode"));
		assertEquals(PREFIX + "Admin mode disabled.", run(admin, "fw admin").get(0));
		assertEquals("false", Main.plugin.getPlayerConfig().getString("Players.Admin.adminmode"));

		// Set only in memory, with no reload, and it takes effect on the very next command: a bare
		// admin command now gets usage, a wrong password is refused, and since the toggle was left
		// off above, the accepted password turns it back on.
		Main.settings.getConfig().set("PasswordProtect", true);
		assertEquals(PREFIX + "/fw admin (password)", run(admin, "fw admin").get(0));
		assertEquals(PREFIX + "Wrong password.", run(admin, "fw admin 99").get(0));
		assertEquals(PREFIX + "Admin mode enabled.", run(admin, "fw admin 1234").get(0));
		assertEquals(PREFIX + "You do not have permission to do that.", run(join("Alex", false), "fw admin").get(0));
	}

	@Test
	void getGivesOnePowerStone() {
		StandInPlayer player = join("Alex", false);
		player.setPermission("fairywars.get", true);
		// A successful get sends no reply and puts the stone in slot 0; the second get is refused,
		// and slot 1 staying empty shows no second stone was given.
		assertTrue(run(player, "fw get").isEmpty());
		ItemStack stone = player.getInventory().getItem(0);
		assertEquals(Material.NETHER_STAR, stone.getType());
		assertEquals("§6PowerStone", stone.getItemMeta().getDisplayName());
		// The lore is matched exactly, including the empty middle line and the section-sign color
		// codes.
		assertEquals(Arrays.asList("§6Power:§d0", "", "§cUndropable"), stone.getItemMeta().getLore());
		assertEquals(PREFIX + "You already have the PowerStone.", run(player, "fw get").get(0));
		assertEquals(null, player.getInventory().getItem(1));
		assertEquals(PREFIX + "You do not have permission to do that.", run(join("Bob", false), "fw get").get(0));
	}

	@Test
	void rankUpNeedsMoreThanEachLevelAndStopsAtThree() {
		StandInPlayer player = join("Alex", true);
		setPlayerData("Alex", "fairywarpoint", 500);
		assertEquals(PREFIX + "You do not have enough points to rank up.", run(player, "fw rankup").get(0));
		// Each rank needs more points than its threshold: 500 fails, then 501, 1001 and 1501 each
		// pass. Every success leaves 1 point, so ranking up takes away the threshold itself, for
		// example 501 - 500 = 1.
		int[] points = { 501, 1001, 1501 };
		for (int level = 1; level <= 3; level++) {
			setPlayerData("Alex", "fairywarpoint", points[level - 1]);
			assertEquals(PREFIX + "You ranked up!", run(player, "fw rankup").get(0));
			assertEquals(level, disk("playerdata.yml").getInt("Players.Alex.fairywarlevel"));
			assertEquals(1, disk("playerdata.yml").getInt("Players.Alex.fairywarpoint"));
		}
		setPlayerData("Alex", "fairywarpoint", 5000);
		// At level 3 even 5000 points are refused, and the level stays at 3.
		assertEquals(PREFIX + "You are already at the max level.", run(player, "fw rankup").get(0));
		assertEquals(3, Main.plugin.getPlayerConfig().getInt("Players.Alex.fairywarlevel"));

		// Lowering Level1 in memory changes the cost right away: 400 points at level 0 ranks up
		// and leaves 400 - 300 = 100.
		Main.settings.getConfig().set("Level1", 300);
		setPlayerData("Alex", "fairywarlevel", 0);
		setPlayerData("Alex", "fairywarpoint", 400);
		run(player, "fw rankup");
		assertEquals(100, points("Alex"));
	}

	@Test
	void buyWithdrawsThePriceAndGivesTheItem() {
		StandInPlayer player = join("Alex", true);
		Main.econ.depositPlayer(player, 350);
		// Columns are the buy argument, the display name once colors are removed, and the wording
		// of the reply. Item i lands in slot i because the inventory starts empty, and the four
		// prices use up the 350 deposited exactly.
		String[][] items = { { "armorscroll", "ArmorUnbreaking", "an Armor Protection Scroll" },
				{ "toolscroll", "ToolsUnbreaking", "a Tools Protection Scroll" },
				{ "weaponscroll", "WeaponUnbreaking", "a Weapon Protection Scroll" },
				{ "checkstick", "Checking Stick", "a Checking Stick" } };
		for (int i = 0; i < items.length; i++) {
			assertEquals(PREFIX + "You bought " + items[i][2] + ".", run(player, "fw buy " + items[i][0]).get(0));
			assertEquals(items[i][1], org.bukkit.ChatColor.stripColor(player.getInventory().getItem(i).getItemMeta().getDisplayName()));
		}
		assertEquals(0, Main.econ.getBalance(player));
		assertEquals(PREFIX + "You do not have enough money.", run(player, "fw buy toolsscroll").get(0));
		assertEquals(null, player.getInventory().getItem(4));
		Main.econ.depositPlayer(player, 100);
		// Fills slots 4 to 35 with full stacks, so together with the four items already bought
		// every storage slot is taken; the refusal must leave the 100 balance untouched.
		for (int slot = 4; slot < 36; slot++) {
			player.getInventory().setItem(slot, new ItemStack(Material.BONE, 64));
		}
		assertEquals(PREFIX + "Your Inventory Is Full", run(player, "fw buy armorscroll").get(0));
		assertEquals(100, Main.econ.getBalance(player));
		// A bare buy answers with two lines, the usage and then the list of item names.
		assertEquals(Arrays.asList(PREFIX + "/fw buy (Items)", PREFIX + "ItemList: armorscroll,toolscroll,weaponscroll,checkstick"),
				run(player, "fw buy"));
	}

	@Test
	void aPriceThatIsNotAWholeNumberRefusesTheSale() {
		StandInPlayer player = join("Alex", true);
		Main.econ.depositPlayer(player, 1000);
		// A price of 2.5 set in memory makes the sale fail before anything is taken, so the
		// balance stays at 1000.
		Main.settings.getConfig().set("CheckingStickPrice", 2.5);
		assertEquals(PREFIX + "The price in config.yml must be a whole number.", run(player, "fw buy checkstick").get(0));
		assertEquals(1000, Main.econ.getBalance(player));
	}

	@Test
	void statusShowsFactionAndFairyWarsData() {
		StandInPlayer player = join("Alex", true);
		com.massivecraft.factions.entity.MPlayer mplayer = com.massivecraft.factions.entity.MPlayer.get(player);
		com.massivecraft.factions.entity.FactionColl.get().create("Elves", mplayer);
		// Alex is the only member of Elves, so the expected faction power line matches the player
		// power line.
		mplayer.setPower(4);
		setPlayerData("Alex", "armorprotectpower", 120);
		List<String> lines = run(player, "fw status");
		assertEquals(Arrays.asList("=======" + PREFIX + "=====", "Name :Alex", "FactionPlayerPower :4.0/10.0",
				"FactionName: Elves", "FactionLeader: Alex", "FactionPower: 4.0/10.0", "FairyWarLevel: 0",
				"FairyWarPower: 0", "ArmorProtectPower: 120", "ToolsProtectPower: 0", "WeaponProtectPower: 0"), lines);
	}

	@Test
	void killStatsTotalsTheKillsFromStorage() {
		StandInPlayer player = join("Alex", true);
		// The counters are set in the storage config held in memory; TotalKillEntity adds up the
		// three kill counts, 10 + 5 + 3 = 18, and the two deaths are not added.
		Main.plugin.getStorageConfig().set("Players.Alex.monsterkill", 10);
		Main.plugin.getStorageConfig().set("Players.Alex.animalkill", 5);
		Main.plugin.getStorageConfig().set("Players.Alex.playerkill", 3);
		Main.plugin.getStorageConfig().set("Players.Alex.diecount", 2);
		assertEquals(Arrays.asList("=======" + PREFIX + "=====", "Name :Alex", "MonstersKill :10", "AnimalsKill: 5",
				"PlayerKill :3", "TotalKillEntity: 18", "KillStreak: 0", "Die: 2"), run(player, "fw ks"));
	}

	@Test
	void pointCommandsChangeTheNamedPlayersPoints() {
		StandInPlayer admin = join("Admin", true);
		join("Alex", false);
		setPlayerData("Alex", "fairywarpoint", 300);
		// Even an op is refused point commands until admin mode is on.
		assertEquals(PREFIX + "Turn on admin mode first with /fw admin.", run(admin, "fw addpoint Alex 100").get(0));
		run(admin, "fw admin");
		run(admin, "fw addpoint Alex 100");
		assertEquals(400, disk("playerdata.yml").getInt("Players.Alex.fairywarpoint"));
		run(admin, "fw removepoint Alex 50");
		assertEquals(350, disk("playerdata.yml").getInt("Players.Alex.fairywarpoint"));
		// The lower-case name still changes Alex's entry, and no separate "alex" key is created,
		// so the name lookup is expected to ignore case.
		run(admin, "fw setpoint alex 7");
		assertEquals(7, disk("playerdata.yml").getInt("Players.Alex.fairywarpoint"));
		assertFalse(disk("playerdata.yml").isSet("Players.alex"));
		// Only the named player's points change; the admin's own stay at 0.
		assertEquals(0, points("Admin"));
		assertEquals(PREFIX + "That player is not online.", run(admin, "fw addpoint Nobody 5").get(0));
		assertEquals(PREFIX + "/fw removepower (playername) (power)", run(admin, "fw removepoint").get(0));
		assertEquals(PREFIX + "You do not have permission to do that.", run(join("Bob", false), "fw setpoint Alex 1").get(0));
		// The refused command leaves Alex at 7.
		assertEquals(7, points("Alex"));
	}
}
