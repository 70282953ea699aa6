/*
 * Handles the /FairyWars command (also typed as /FW or /Wars) and sends each first argument to its
 * own branch: help, version and info text, the shop GUI, reload, admin mode, the PowerStone item,
 * rank-up, buying scroll items, status and kill-stat reports, and admin edits of another player's
 * points. Per-player state is read from and written to the plugin's player config under
 * "Players.<name>.", and kill counts come from the storage config under the same key shape. Most
 * branches need a permission or operator status, and the reload and point-editing branches also
 * need that player's adminmode entry to contain "true", which the admin branch turns on and off.
 * Purchases go through the economy held in Main.econ, and the settings config supplies prices,
 * level thresholds and the admin password.
 */
package me.WellaVik.FairyWars.abcd;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;

import java.io.IOException;
import java.util.ArrayList;

import me.WellaVik.FairyWars.Code;
import me.WellaVik.FairyWars.Main;
import me.WellaVik.FairyWars.Shop;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Command executor for the FairyWars command and its aliases; it keeps no state of its own and
 * reads everything from Main's configs on each call.
 */
public class fw implements CommandExecutor {

	/**
	 * Each branch checks args[0] case-insensitively, one after another. A branch that does not
	 * return lets control fall through to the later checks, and a call that reaches the end
	 * returns false, which Bukkit treats as a usage failure.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The check uses the alias that was typed, not the registered command name, so only these
		// three labels are handled. Any other label goes straight to the final return false.
		if (label.equalsIgnoreCase("FairyWars") || label.equalsIgnoreCase("FW") || label.equalsIgnoreCase("Wars")) {
			// With no arguments, players and the console both get the same configured
			// "FairyWarsCommand" message. The cast to Player only changes how the message is sent.
			if (args.length == 0) {
				if (!(sender instanceof Player)) {
					sender.sendMessage(Code.getm("FairyWarsCommand"));
				} else {
					Player player = (Player) sender;
					player.sendMessage(Code.getm("FairyWarsCommand"));
				}
				return true;
			} else if (args.length >= 1) {
				// The shop is an inventory GUI, so the console only gets the Code.mce() reply. A
				// player needs the fairywars.shop permission or operator status.
				if (args[0].equalsIgnoreCase("Shop")) {
					if (!(sender instanceof Player)) {
						sender.sendMessage(Code.mce());
					} else {
						Player player = (Player) sender;
						// Operator status passes every permission check in this class, because
						// each one is written as hasPermission(...) || isOp().
						if (player.hasPermission("fairywars.shop") || player.getPlayer().isOp()) {
							Shop.openGUI(player);
							player.sendMessage(Code.getm("ShopGuiOpen"));
						} else {
							player.sendMessage(Code.np());
						}
					}

					return true;
				} else if (args[0].equalsIgnoreCase("Reload")) {
					// The console may always reload. A player needs the permission and must also
					// be in admin mode.
					if (!(sender instanceof Player)) {
						Main.settings.reloadConfig();
						Main.settings.reloadmessages();
						sender.sendMessage(Code.getm("PluginReload"));
						return true;
					} else {
						Player player = (Player) sender;

						if (player.hasPermission("fairywars.reload") || player.getPlayer().isOp()) {

							// adminmode is read as a string and matched with contains("true"). A
							// player without the entry gets null from getString, so the branch
							// expects the entry to exist for every player who uses it.
							if (Main.plugin.getPlayerConfig()
									.getString("Players." + player.getName() + ".adminmode").contains("true")) {
								Main.settings.reloadConfig();
								Main.settings.reloadmessages();
								player.sendMessage(Code.getm("PluginReload"));
								return true;
							} else {
								player.sendMessage(Code.getm("AdminAccess"));
							}
						} else {
							player.sendMessage(Code.np());
						}

					}

				}
				// Reached for "help" and also when the reload branch above did not return, since
				// that branch has no final return.
				if (args[0].equalsIgnoreCase("Help")) {
					sender.sendMessage("§b/fw help - §cList Out All FairyWars Commands");
					sender.sendMessage("§b/fw reload - §cReload Config,Commands And Messages File");
					sender.sendMessage("§b/fw version - §cGet Plugin Version");
					sender.sendMessage("§b/fw info - §cGet Plugin Information");
					sender.sendMessage("§b/fw get - §cGet The PowerStone");
					sender.sendMessage("§b/fw admin - §cEnable Admin Mode");
					sender.sendMessage("§b/fw rankup - §cLevelUp The FairyWars Rank");
					sender.sendMessage("§b/fw buy <item> - §cBuy The FairyWars Item");
					sender.sendMessage("§b/fw status - §cGet Your FairyWars Stats");
					sender.sendMessage("§b/fw killstats - §cGet Your KillStats");
					// The first ten command lines and the footer are printed every time. A page
					// argument then adds that page's block after them.
					sender.sendMessage("§d===========§aPage §61/§b2§d===========");
					// "help 1" sends a second copy of page one, with the shop line in place of
					// buy. "help 2" adds the admin point commands and other commands. Any other
					// page value prints nothing extra.
					if (args.length == 2) {
						if (args[1].equalsIgnoreCase("1")) {
							sender.sendMessage("§b/fw help - §cList Out All FairyWars Commands");
							sender.sendMessage("§b/fw reload - §cReload Config,Commands And Messages File");
							sender.sendMessage("§b/fw version - §cGet Plugin Version");
							sender.sendMessage("§b/fw info - §cGet Plugin Information");
							sender.sendMessage("§b/fw get - §cGet The PowerStone");
							sender.sendMessage("§b/fw admin - §cEnable Admin Mode");
							sender.sendMessage("§b/fw rankup - §cLevelUp The FairyWars Rank");
							sender.sendMessage("§b/fw shop - §cOpen The FairyWars Shop Gui");
							sender.sendMessage("§b/fw status - §cGet Your FairyWars Stats");
							sender.sendMessage("§b/fw killstats - §cGet Your KillStats");
							sender.sendMessage("§d===========§aPage §61/§b2§d===========");
						}
						if (args[1].equalsIgnoreCase("2")) {
							sender.sendMessage("§b/fw addpoint - §cAdd The Player FairyWarPoint");
							sender.sendMessage("§b/fw removepoint - §cRemove The Player FairyWarPoint");
							sender.sendMessage("§b/fw setpoint - §cSet The Player FairyWarPoint");
							sender.sendMessage("§b/fw buy - §cBuy The FairyWars Item");
							sender.sendMessage("§b/dustbin - §cOpen The Dustbin Gui To Throw Item");
							sender.sendMessage("§b/allychatleader <message> - §cChat With Ally Faction Leader");
							sender.sendMessage("§d===========§aPage §62/§b2§d===========");
						}
					}
					return true;
				}
				// Admin mode works as a toggle stored per player. A player who is off turns it on,
				// with the password if protection is on. A player who is on turns it off without
				// the password being checked.
				if (args[0].equalsIgnoreCase("Admin")) {
					if (!(sender instanceof Player)) {
						sender.sendMessage(Code.mce());
						return true;
					} else {

						Player player = (Player) sender;
						if (player.hasPermission("fairywars.admin") || player.getPlayer().isOp()) {
							int length = args.length;

							// When PasswordProtect contains "true", a bare "/fw admin" only shows
							// the usage hint. This check runs before the toggle, so turning admin
							// mode off also needs an argument while protection is on.
							if (Main.settings.getConfig().getString("PasswordProtect").contains("true")) {
								if (length == 1) {
									sender.sendMessage(Code.gPrefix() + "§6/fw admin (password)");
									return true;
								}
							}
							// no password argument is needed when password protection is off
							int inputPassword = length > 1 ? Integer.parseInt(args[1]) : 0;
							// Password is read as an int and compared by value with the typed
							// argument. For example, Password 1234 and "/fw admin 1234" give 1234
							// == 1234, and admin mode turns on. Integer.parseInt needs args[1] to
							// be numeric.
							int password = Main.settings.getConfig().getInt("Password");

							// This tests for "false" to decide the direction of the toggle. Any
							// value that does not contain "false" takes the disable branch below.
							if (Main.plugin.getPlayerConfig()
									.getString("Players." + player.getName() + ".adminmode").contains("false")) {
								if (Main.settings.getConfig().getString("PasswordProtect").contains("false")) {
									player.sendMessage(Code.getm("AdminEnable"));
									Main.plugin.getPlayerConfig()
											.set("Players." + player.getName() + ".adminmode", true);
									return true;
								} else {
									// A wrong password sends the WrongPassword message and leaves
									// adminmode unchanged.
									if (inputPassword == password) {
										player.sendMessage(Code.getm("AdminEnable"));
										Main.plugin.getPlayerConfig()
												.set("Players." + player.getName() + ".adminmode", true);
									} else {
										player.sendMessage(Code.getm("WrongPassword"));
										return true;
									}
								}
							} else {
								// The disable path writes false whatever password was given,
								// because the password is only compared on the enable path.
								player.sendMessage(Code.getm("AdminDisable"));
								Main.plugin.getPlayerConfig().set("Players." + player.getName() + ".adminmode", false);
								return true;
							}
						} else {
							player.sendMessage(Code.np());
						}
						return true;
					}
				}
				// Gives the sender a PowerStone (a nether star) whose lore shows their current
				// fairywarlevel. The item is built before the permission check, so the lookup
				// happens even for players who are then refused.
				if (args[0].equalsIgnoreCase("Get")) {
					if (!(sender instanceof Player)) {
						sender.sendMessage(Code.mce());
						return true;
					} else {
						Player player = (Player) sender;

						// The stone is built fresh on every call, so its lore always shows the
						// player's level at this moment.
						ItemStack powerstone = new ItemStack(Material.NETHER_STAR);
						ArrayList<String> lore = new ArrayList<String>();
						ItemMeta im = powerstone.getItemMeta();
						// The level is concatenated as a string. A player with no fairywarlevel
						// entry gets "null" in the lore.
						lore.add(
								Code.color("&6Power:&d") + Main.plugin.getPlayerConfig()
										.getString("Players." + player.getName() + ".fairywarlevel"));
						lore.add("");
						lore.add(Code.color("&cUndropable"));
						im.addEnchant(Enchantment.DURABILITY, 2, true);
						im.addEnchant(Enchantment.THORNS, 2, true);
						im.setDisplayName(Code.color("&6PowerStone"));

						im.setLore(lore);

						powerstone.setItemMeta(im);
						// A second stone is given only if an identical one is not already held.
						// Inventory.contains(ItemStack) compares whole stacks, meta included, so a
						// stone whose lore shows an older level does not count as a match.
						if (player.hasPermission("fairywars.get") || player.getPlayer().isOp()) {
							if (!player.getInventory().contains(powerstone)) {
								player.getInventory().addItem(powerstone);
								return true;
							} else if (player.getInventory().contains(powerstone)) {
								player.sendMessage(Code.getm("HavingPowerStone"));
							}

						} else {
							player.sendMessage(Code.np());
						}
						return true;
					}

				}
				// Version and info replies are fixed text and need no permission, so the console
				// can use them too.
				if (args[0].equalsIgnoreCase("Version")) {
					sender.sendMessage("§bThis Server Is Running §6FairyWars §bWith Version §61.0.");
					return true;
				}
				if (args[0].equalsIgnoreCase("Info")) {
					sender.sendMessage("§dPlugin Name:§6FairyWars");
					sender.sendMessage("§dAuthor:§6SampleAuthor");
					sender.sendMessage("§dVersion:§61.0");
					sender.sendMessage("§dDescription:§6This Plugin Contain All The Basic Commands");
					return true;
				}
				// Rank-up spends fairywarpoint to raise fairywarlevel by one, up to level 3. The
				// threshold for the next level is both the minimum to pass and the amount taken
				// away.
				if (args[0].equalsIgnoreCase("Rankup")) {
					if (!(sender instanceof Player)) {
						sender.sendMessage(Code.mce());
						return true;
					} else {
						Player player = (Player) sender;
						// getInt returns 0 for a missing entry, so a player with no points can
						// never pass any positive threshold.
						int p = Main.plugin.getPlayerConfig().getInt("Players." + player.getName() + ".fairywarpoint");

						// The three thresholds are read from the settings config on every call.
						// Level1 is the cost of going from 0 to 1, Level2 from 1 to 2, and Level3
						// from 2 to 3.
						int level1 = Main.settings.getConfig().getInt("Level1");
						int level2 = Main.settings.getConfig().getInt("Level2");
						int level3 = Main.settings.getConfig().getInt("Level3");

						if (player.hasPermission("fairywars.rankup") || player.getPlayer().isOp()) {
							// The level is matched as a substring, tested in the order "0", "1",
							// "2", "3". The first value that matches picks the branch.
							if (Main.plugin.getPlayerConfig()
									.getString("Players." + player.getName() + ".fairywarlevel").contains("0")) {

								// Points must be strictly greater than the threshold. With Level1
								// = 100, a player with 150 points moves to level 1 with 150 - 100
								// = 50 left, while a player with exactly 100 gets FailRankUp.
								if (p > level1) {
									Main.plugin.getPlayerConfig().set("Players." + player.getName() + ".fairywarlevel",
											1);
									player.sendMessage(Code.getm("Rankup"));
									Main.plugin.getPlayerConfig().set("Players." + player.getName() + ".fairywarpoint",
											(p - level1));
									// After the rank-up, the player config is written to its file.
									// Any IOException from save is caught and ignored, so the
									// in-memory change stays even if the write fails.
									Main.plugin.saveDefaultConfig();
									try {
										Main.plugin.getPlayerConfig().save(Main.plugin.getPlayerConfigFile());
									} catch (IOException e) {

									}

								}
								// p still holds the value from before the update, so this test is
								// the exact opposite of the one above. Each call sends either a
								// rank-up or a failure message, never both.
								if (p <= level1) {
									player.sendMessage(Code.getm("FailRankUp"));
								}
								return true;
							} else if (Main.plugin.getPlayerConfig()
									.getString("Players." + player.getName() + ".fairywarlevel").contains("1")) {
								// This is the same pattern one level higher. For example, with
								// Level2 = 300 and 320 points, the level becomes 2 with 20 points
								// left.
								if (p > level2) {
									Main.plugin.getPlayerConfig().set("Players." + player.getName() + ".fairywarlevel",
											2);
									player.sendMessage(Code.getm("Rankup"));
									Main.plugin.getPlayerConfig().set("Players." + player.getName() + ".fairywarpoint",
											(p - level2));
									Main.plugin.saveDefaultConfig();
									try {
										Main.plugin.getPlayerConfig().save(Main.plugin.getPlayerConfigFile());
									} catch (IOException e) {

									}

								}
								if (p <= level2) {
									player.sendMessage(Code.getm("FailRankUp"));
								}
								return true;

							} else if (Main.plugin.getPlayerConfig()
									.getString("Players." + player.getName() + ".fairywarlevel").contains("2")) {
								if (p > level3) {
									Main.plugin.getPlayerConfig().set("Players." + player.getName() + ".fairywarlevel",
											3);
									player.sendMessage(Code.getm("Rankup"));
									Main.plugin.getPlayerConfig().set("Players." + player.getName() + ".fairywarpoint",
											(p - level3));
									Main.plugin.saveDefaultConfig();

									try {
										Main.plugin.getPlayerConfig().save(Main.plugin.getPlayerConfigFile());
									} catch (IOException e) {

									}

								}
								if (p <= level3) {
									player.sendMessage(Code.getm("FailRankUp"));
								}
								return true;

							} else if (Main.plugin.getPlayerConfig()
									.getString("Players." + player.getName() + ".fairywarlevel").contains("3")) {
								// At level 3 there is no higher threshold, so points are left as
								// they are and only the max-level message is sent.
								player.sendMessage(Code.getm("RankUpMaxLevel"));
							}
							// This return is reached when the level matches none of the four
							// values. The player then gets no message.
							return true;
						} else {
							player.sendMessage(Code.np());

						}

					}

				}
				// The buy branch sells four fixed items for money from Main.econ. Each price comes
				// from its own settings key, and the item is built before the price is checked.
				if (args[0].equalsIgnoreCase("buy")) {
					if (!(sender instanceof Player)) {
						sender.sendMessage(Code.mce());
						return true;
					} else {
						Player player = (Player) sender;
						if (player.hasPermission("fairywars.buy") || player.getPlayer().isOp()) {

							// A bare "/fw buy" lists the item names. With three or more arguments
							// none of the item branches run, and control falls through to the
							// checks below.
							if (args.length == 1) {
								player.sendMessage(Code.gPrefix() + "§6/fw buy (Items)");
								player.sendMessage(Code.gPrefix() + "§6ItemList: §darmorscroll,toolscroll,weaponscroll,checkstick");
								return true;
							}
							if (args.length == 2) {
								// Main.econ is null when no economy provider is set. The check
								// runs before any getBalance call, which needs a provider.
								if (Main.econ == null) {
									player.sendMessage(Code.gPrefix() + Code.color("&cNo Economy Plugin Found"));
									return true;
								}
								if (args[1].equalsIgnoreCase("armorscroll")) {
									// The balance is read once, before the item is built. The same
									// value is then compared against the configured price.
									double pb = Main.econ.getBalance(player);

									ItemStack scroll = new ItemStack(Material.INK_SACK);
									ArrayList<String> lore = new ArrayList<String>();
									ItemMeta im = scroll.getItemMeta();
									lore.add(Code.color("&6Armor Unbreakable"));
									lore.add(Code.color("&6When This Item On Hand"));
									lore.add("");
									lore.add(Code.color("&cRight Click To Use"));
									lore.add(Code.color("&cUndropable"));
									im.addEnchant(Enchantment.DURABILITY, 3, true);
									im.addEnchant(Enchantment.THORNS, 2, true);
									im.setDisplayName(Code.color("&6ArmorUnbreaking"));

									im.setLore(lore);

									scroll.setItemMeta(im);

									// The price must be stored as an integer. A missing or
									// non-integer value sends the Code.mpe() reply, and no money
									// or item changes hands.
									if (Main.settings.getConfig().isInt("ArmorProtectionScrollPrice")) {
										if (pb >= Main.settings.getConfig().getInt("ArmorProtectionScrollPrice")) {
											// The full-inventory check comes before any money is
											// taken. For example, a balance of 120 and a price of
											// 100 hands over the scroll and leaves 20, while a
											// full inventory refuses and keeps the 120.
											if (Code.isInvFull(player)) {
												player.sendMessage(Code.gPrefix() + Code.color("&cYour Inventory Is Full"));
												return true;
											}
											// The item is added before the money is withdrawn, and
											// the withdraw result is not checked here. The earlier
											// balance comparison is the only guard on funds.
											player.getInventory().addItem(scroll);

											Main.econ.withdrawPlayer(player,
													Main.settings.getConfig().getInt("ArmorProtectionScrollPrice"));
											player.sendMessage(Code.getm("BoughtArmorProtectionScroll"));
										} else {
											player.sendMessage(Code.getm("NoEnoughMoney"));
										}
									} else {
										player.sendMessage(Code.mpe());
									}
									return true;

								}
								// Both spellings lead to the same bone item. Apart from material,
								// name, lore and price key, this works the same way as the armor
								// scroll.
								if (args[1].equalsIgnoreCase("toolsscroll") || args[1].equalsIgnoreCase("toolscroll")) {
									double pb = Main.econ.getBalance(player);

									ItemStack scroll = new ItemStack(Material.BONE);
									ArrayList<String> lore = new ArrayList<String>();
									ItemMeta im = scroll.getItemMeta();
									lore.add(Code.color("&6Tools Unbreakable"));
									lore.add(Code.color("&6When This Item On Hand"));
									lore.add("");
									lore.add(Code.color("&cRight Click To Use"));
									lore.add(Code.color("&cUndropable"));
									im.addEnchant(Enchantment.DURABILITY, 3, true);
									im.addEnchant(Enchantment.THORNS, 2, true);
									im.setDisplayName(Code.color("&6ToolsUnbreaking"));

									im.setLore(lore);

									scroll.setItemMeta(im);
									if (Main.settings.getConfig().isInt("ToolsProtectionScrollPrice")) {
										if (pb >= Main.settings.getConfig().getInt("ToolsProtectionScrollPrice")) {
											if (Code.isInvFull(player)) {
												player.sendMessage(Code.gPrefix() + Code.color("&cYour Inventory Is Full"));
												return true;
											}
											player.getInventory().addItem(scroll);

											Main.econ.withdrawPlayer(player,
													Main.settings.getConfig().getInt("ToolsProtectionScrollPrice"));
											player.sendMessage(Code.getm("BoughtToolsProtectionScroll"));
										} else {
											player.sendMessage(Code.getm("NoEnoughMoney"));
										}
									} else {
										player.sendMessage(Code.mpe());
									}
									return true;

								}
								if (args[1].equalsIgnoreCase("weaponscroll")) {
									double pb = Main.econ.getBalance(player);
									ItemStack scroll = new ItemStack(Material.SPIDER_EYE);
									ArrayList<String> lore = new ArrayList<String>();
									ItemMeta im = scroll.getItemMeta();
									lore.add(Code.color("&6Weapon Unbreakable"));
									lore.add(Code.color("&6When This Item On Hand"));
									lore.add("");
									lore.add(Code.color("&cRight Click To Use"));
									lore.add(Code.color("&cUndropable"));
									im.addEnchant(Enchantment.DURABILITY, 3, true);
									im.addEnchant(Enchantment.THORNS, 2, true);
									im.setDisplayName(Code.color("&6WeaponUnbreaking"));

									im.setLore(lore);

									scroll.setItemMeta(im);
									if (Main.settings.getConfig().isInt("WeaponProtectionScrollPrice")) {
										if (pb >= Main.settings.getConfig().getInt("WeaponProtectionScrollPrice")) {
											if (Code.isInvFull(player)) {
												player.sendMessage(Code.gPrefix() + Code.color("&cYour Inventory Is Full"));
												return true;
											}
											player.getInventory().addItem(scroll);

											Main.econ.withdrawPlayer(player,
													Main.settings.getConfig().getInt("WeaponProtectionScrollPrice"));
											player.sendMessage(Code.getm("BoughtWeaponProtectionScroll"));
										} else {
											player.sendMessage(Code.getm("NoEnoughMoney"));
										}
									} else {
										player.sendMessage(Code.mpe());
									}
									return true;
								}
								// The checking stick has a two-line lore and only a DURABILITY
								// enchant. The purchase steps are the same as for the scrolls,
								// with the CheckingStickPrice key.
								if (args[1].equalsIgnoreCase("checkstick")) {
									double pb = Main.econ.getBalance(player);
									ItemStack check = new ItemStack(Material.STICK);
									ArrayList<String> lore = new ArrayList<String>();
									ItemMeta im = check.getItemMeta();
									lore.add(Code.color("&6Right Click The Block"));
									lore.add(Code.color("&6To Check The Name And ID"));

									im.setDisplayName(Code.color("&6Checking &5Stick"));
									im.addEnchant(Enchantment.DURABILITY, 2, true);
									im.setLore(lore);
									check.setItemMeta(im);
									if (Main.settings.getConfig().isInt("CheckingStickPrice")) {
										if (pb >= Main.settings.getConfig().getInt("CheckingStickPrice")) {
											if (Code.isInvFull(player)) {
												player.sendMessage(Code.gPrefix() + Code.color("&cYour Inventory Is Full"));
												return true;
											}
											player.getInventory().addItem(check);

											Main.econ.withdrawPlayer(player,
													Main.settings.getConfig().getInt("CheckingStickPrice"));
											player.sendMessage(Code.getm("BoughtCheckingStick"));
										} else {
											player.sendMessage(Code.getm("NoEnoughMoney"));
										}
									} else {
										player.sendMessage(Code.mpe());
									}
									return true;
								}
							}

						} else {
							player.sendMessage(Code.np());
						}
					}

				}
				// The status report mixes Factions data from MPlayer with this plugin's per-player
				// entries. Unlike the other branches, the console gets false here, which Bukkit
				// treats as a usage failure.
				if (args[0].equalsIgnoreCase("Status") || args[0].equalsIgnoreCase("State")) {
					if (!(sender instanceof Player)) {
						sender.sendMessage(Code.mce());
						return false;
					}
					Player player = (Player) sender;
					// The faction lookup runs before the permission check, so it happens even for
					// players who are then refused.
					MPlayer mPlayer = MPlayer.get(player);
					Faction f = mPlayer.getFaction();
					String factionname = f.getName();

					if (player.hasPermission("fairywars.status") || player.getPlayer().isOp()) {
						player.sendMessage("§b§l=======" + Code.gPrefix() + "§b§l=====");
						player.sendMessage(ChatColor.AQUA + "Name :" + ChatColor.GOLD
								+ player.getDisplayName());
						player.sendMessage(ChatColor.AQUA + "FactionPlayerPower :" + ChatColor.GOLD
								+ mPlayer.getPower() + ChatColor.LIGHT_PURPLE + "/" + ChatColor.GOLD + mPlayer.getPowerMax());
						player.sendMessage(ChatColor.AQUA + "FactionName: " + ChatColor.GOLD + factionname);
						// A faction with no leader shows the text "null" in place of a name,
						// because of this conditional.
						player.sendMessage(ChatColor.AQUA + "FactionLeader: " + ChatColor.GOLD
								+ (f.getLeader() == null ? null : f.getLeader().getName()));
						player.sendMessage(ChatColor.AQUA + "FactionPower: " + ChatColor.GOLD
								+ f.getPower() + ChatColor.LIGHT_PURPLE + "/" + ChatColor.GOLD + f.getPowerMax());
						// These entries are read with getString, so missing ones also appear as
						// "null" rather than 0.
						player.sendMessage(ChatColor.AQUA + "FairyWarLevel: " + ChatColor.GOLD
								+ Main.plugin.getPlayerConfig().getString("Players." + player.getName() + ".fairywarlevel"));
						player.sendMessage(ChatColor.AQUA + "FairyWarPower: " + ChatColor.GOLD
								+ Main.plugin.getPlayerConfig().getString("Players." + player.getName() + ".fairywarpoint"));
						player.sendMessage(
								ChatColor.AQUA + "ArmorProtectPower: " + ChatColor.GOLD + Main.plugin.getPlayerConfig()
										.getString("Players." + player.getName() + ".armorprotectpower"));
						player.sendMessage(
								ChatColor.AQUA + "ToolsProtectPower: " + ChatColor.GOLD + Main.plugin.getPlayerConfig()
										.getString("Players." + player.getName() + ".toolsprotectpower"));
						player.sendMessage(
								ChatColor.AQUA + "WeaponProtectPower: " + ChatColor.GOLD + Main.plugin.getPlayerConfig()
										.getString("Players." + player.getName() + ".weaponprotectpower"));

						return true;
					} else {
						player.sendMessage(Code.np());
					}
				}
				// Kill stats come from the storage config, not the player config. getInt returns 0
				// for any counter not yet written.
				if (args[0].equalsIgnoreCase("Killstats") || args[0].equalsIgnoreCase("ks")) {
					if (!(sender instanceof Player)) {
						sender.sendMessage(Code.mce());
						return true;
					} else {
						Player player = (Player) sender;
						if (player.hasPermission("fairywars.killstats") || player.getPlayer().isOp()) {
							int playerkill = Main.plugin.getStorageConfig()
									.getInt("Players." + player.getName() + ".playerkill");
							int killstreak = Main.plugin.getStorageConfig()
									.getInt("Players." + player.getName() + ".killstreak");
							int animalkill = Main.plugin.getStorageConfig()
									.getInt("Players." + player.getName() + ".animalkill");
							int monsterkill = Main.plugin.getStorageConfig()
									.getInt("Players." + player.getName() + ".monsterkill");
							int die = Main.plugin.getStorageConfig()
									.getInt("Players." + player.getName() + ".diecount");
							player.sendMessage("§b§l=======" + Code.gPrefix() + "§b§l=====");
							player.sendMessage(ChatColor.AQUA + "Name :" + ChatColor.GOLD
									+ player.getDisplayName());
							player.sendMessage(ChatColor.AQUA + "MonstersKill :"
									+ ChatColor.GOLD + monsterkill);
							player.sendMessage(ChatColor.AQUA + "AnimalsKill: " + ChatColor.GOLD
									+ animalkill);
							player.sendMessage(ChatColor.AQUA + "PlayerKill :"
									+ ChatColor.GOLD + playerkill);
							// The total adds only the three kill counters, leaving out the streak
							// and the deaths. For example, 3 players, 5 animals and 12 monsters
							// give 20.
							player.sendMessage(ChatColor.AQUA + "TotalKillEntity: " + ChatColor.GOLD
									+ (playerkill + animalkill + monsterkill));
							player.sendMessage(ChatColor.AQUA + "KillStreak: "
									+ ChatColor.GOLD + killstreak);
							player.sendMessage(ChatColor.AQUA + "Die: "
									+ ChatColor.GOLD + die);

						} else {
							player.sendMessage(Code.np());
						}
						return true;
					}
				}
				// Adds points to an online player's fairywarpoint. The sender needs the add
				// permission or operator status, must be in admin mode, and must give a target
				// name and an amount.
				if (args[0].equalsIgnoreCase("addpower") || args[0].equalsIgnoreCase("addpoint")) {
					if (!(sender instanceof Player)) {
						sender.sendMessage(Code.mce());
						return true;
					} else {
						Player player = (Player) sender;
						if (player.hasPermission("fairywars.power.add") || player.getPlayer().isOp()) {
							if (Main.plugin.getPlayerConfig()
									.getString("Players." + player.getName() + ".adminmode").contains("true")) {
								int length = args.length;
								// Without both a name and an amount, the usage hint is sent. The
								// target name is expected as the second argument and the amount as
								// the third.
								if (length < 3) {
									sender.sendMessage(Code.gPrefix() + "§6/fw addpower (playername) (power)");
									return true;
								}
								// The target must be online. If the lookup finds nobody,
								// PlayerNoFound is sent and the entry is left as it is.
								Player d = Bukkit.getServer().getPlayer(args[1]);
								if (d != null) {
									int p = Main.plugin.getPlayerConfig().getInt("Players." + d.getName() + ".fairywarpoint");

									// The amount is parsed as a signed int, so Integer.parseInt
									// needs a numeric third argument. For example, 40 points plus
									// an argument of 25 gives 65, which is saved and reported.
									int addpower = Integer.parseInt(args[2]);
									Main.plugin.getPlayerConfig().set("Players." + d.getName() + ".fairywarpoint",
											(p + addpower));
									player.sendMessage(Code.gPrefix() + Code.color("&dYou Already Add &e") + args[2] + "Power" + Code.color("&dTo &b") + args[1] + Code.color("&d,Now The Player Power Is &e") + (p + addpower));

									Main.plugin.saveDefaultConfig();
									try {
										Main.plugin.getPlayerConfig().save(Main.plugin.getPlayerConfigFile());
									} catch (IOException e) {

									}
									return true;
								} else {
									player.sendMessage(Code.getm("PlayerNoFound"));
								}

							} else {
								player.sendMessage(Code.getm("AdminAccess"));
							}

							return true;

						} else {
							player.sendMessage(Code.np());
						}
						return true;
					}

				}
				// Subtracts points using the same gates and argument layout as addpoint. Nothing
				// here sets a lower limit.
				if (args[0].equalsIgnoreCase("removepower") || args[0].equalsIgnoreCase("removepoint")) {
					if (!(sender instanceof Player)) {
						sender.sendMessage(Code.mce());
						return true;
					} else {
						Player player = (Player) sender;
						if (player.hasPermission("fairywars.power.remove") || player.getPlayer().isOp()) {
							if (Main.plugin.getPlayerConfig()
									.getString("Players." + player.getName() + ".adminmode").contains("true")) {
								int length = args.length;
								if (length < 3) {
									sender.sendMessage(Code.gPrefix() + "§6/fw removepower (playername) (power)");
									return true;
								}
								Player d = Bukkit.getServer().getPlayer(args[1]);
								if (d != null) {
									int p = Main.plugin.getPlayerConfig().getInt("Players." + d.getName() + ".fairywarpoint");

									// For example, 10 points minus 25 is stored as -15.
									int removepower = Integer.parseInt(args[2]);
									Main.plugin.getPlayerConfig().set("Players." + d.getName() + ".fairywarpoint",
											(p - removepower));
									player.sendMessage(Code.gPrefix() + Code.color("&dYou Already Add &e") + args[2] + "Power" + Code.color("&dTo &b") + args[1] + Code.color("&d,Now The Player Power Is &e") + (p - removepower));
									Main.plugin.saveDefaultConfig();
									try {
										Main.plugin.getPlayerConfig().save(Main.plugin.getPlayerConfigFile());
									} catch (IOException e) {

									}
									return true;
								} else {
									player.sendMessage(Code.getm("PlayerNoFound"));
								}

							} else {
								player.sendMessage(Code.getm("AdminAccess"));
							}

							return true;

						} else {
							player.sendMessage(Code.np());
						}
						return true;
					}

				}
				// Replaces the points outright with the given amount, using the same gates as
				// addpoint. The old value is neither read nor shown.
				if (args[0].equalsIgnoreCase("setpower") || args[0].equalsIgnoreCase("setpoint")) {
					if (!(sender instanceof Player)) {
						sender.sendMessage(Code.mce());
						return true;
					} else {
						Player player = (Player) sender;
						if (player.hasPermission("fairywars.power.set") || player.getPlayer().isOp()) {
							if (Main.plugin.getPlayerConfig()
									.getString("Players." + player.getName() + ".adminmode").contains("true")) {
								int length = args.length;
								if (length < 3) {
									sender.sendMessage(Code.gPrefix() + "§6/fw setpower (playername) (power)");
									return true;
								}
								Player d = Bukkit.getServer().getPlayer(args[1]);
								if (d != null) {

									int setpower = Integer.parseInt(args[2]);
									// The entry is written under the found player's own name,
									// whatever the case typed in args[1].
									Main.plugin.getPlayerConfig().set("Players." + d.getName() + ".fairywarpoint",
											(setpower));
									player.sendMessage(Code.gPrefix() + Code.color("&dYou Already set &e") + args[2] + "Power" + Code.color("&dTo &b") + args[1] + Code.color("&d,Now The Player Power Is &e") + (setpower));
									Main.plugin.saveDefaultConfig();
									try {
										Main.plugin.getPlayerConfig().save(Main.plugin.getPlayerConfigFile());
									} catch (IOException e) {

									}
									return true;
								} else {
									player.sendMessage(Code.getm("PlayerNoFound"));
								}

							} else {
								player.sendMessage(Code.getm("AdminAccess"));
							}

							return true;

						} else {
							player.sendMessage(Code.np());
						}
						return true;
					}

				}

			}
		}
		// Reached for unknown first arguments, for the unmatched label, and for branches that end
		// without returning, such as a refused reload or an unrecognised buy item. Bukkit then
		// shows the command's usage text.
		return false;
	}
}
