// Stand-in for the Minecraft server (the host that loads plugins; not rebuilt here). It sets itself as
// Bukkit's server, registers the Vault and Factions stand-ins, loads each plugin whose plugin.yml is on
// the class path, lets players join and quit, and dispatches commands. Its main is the start: it reads
// console commands from standard input until "stop" or the end of input, then disables the plugins.
package standin;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.massivecraft.factions.entity.FactionColl;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server {
	private static final Logger LOG = Logger.getLogger("Minecraft");
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	private final List<JavaPlugin> loaded = new ArrayList<JavaPlugin>();
	private final File pluginsFolder;
	private final Console console = new Console();

	/** The server console: what it is sent is printed without colours, and kept. */
	public static class Console implements CommandSender {
		private final List<String> messages = new ArrayList<String>();

		/**
		 * Unlike Bukkit's console sender, this one also keeps every message it is sent in a list,
		 * which getMessages returns.
		 */
		public void sendMessage(String message) {
			messages.add(message);
			System.out.println(ChatColor.stripColor(message));
		}

		public List<String> getMessages() {
			return messages;
		}

		public String getName() {
			return "CONSOLE";
		}

		public boolean hasPermission(String name) {
			return true;
		}

		public boolean isOp() {
			return true;
		}
	}

	/** A server whose plugins keep their data under folder/plugins. */
	public StandInServer(File folder) {
		pluginsFolder = new File(folder, "plugins");
		Bukkit.setServer(this);
		FactionColl.reset();
		JavaPlugin vault = standInPlugin("name: Vault\nversion: 1.5.6\n");
		servicesManager.register(Economy.class, new MemoryEconomy(), vault);
		standInPlugin("name: Factions\nversion: 2.8.0\nwebsite: https://www.massivecraft.com/factions\n");
	}

	private JavaPlugin standInPlugin(String pluginYml) {
		JavaPlugin plugin = new JavaPlugin() {
		};
		PluginDescriptionFile description = new PluginDescriptionFile(
				new ByteArrayInputStream(pluginYml.getBytes(StandardCharsets.UTF_8)));
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		pluginManager.addPlugin(plugin);
		return plugin;
	}

	/** Loads each plugin whose plugin.yml is on the class path, creating its main class, then enables them. */
	public void loadPlugins() throws Exception {
		// Plugins are created and enabled in the order the class loader lists their plugin.yml
		// files, with no sorting by depend or softdepend and no onLoad call, whereas Bukkit orders
		// plugins by their dependencies and calls onLoad before enabling any of them.
		Enumeration<URL> found = getClass().getClassLoader().getResources("plugin.yml");
		while (found.hasMoreElements()) {
			PluginDescriptionFile description;
			try (InputStream in = found.nextElement().openStream()) {
				description = new PluginDescriptionFile(in);
			}
			JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
			plugin.init(this, description, new File(pluginsFolder, description.getName()));
			pluginManager.addPlugin(plugin);
			for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
				Object aliases = entry.getValue().get("aliases");
				List<String> aliasList = new ArrayList<String>();
				for (Object alias : aliases instanceof List ? (List<?>) aliases
						: aliases == null ? Collections.emptyList() : Collections.singletonList(aliases)) {
					aliasList.add(String.valueOf(alias));
				}
				Object usage = entry.getValue().get("usage");
				commands.put(entry.getKey().toLowerCase(), new PluginCommand(entry.getKey(),
						usage == null ? null : usage.toString(), aliasList, plugin));
			}
			loaded.add(plugin);
		}
		for (JavaPlugin plugin : loaded) {
			plugin.onEnable();
		}
	}

	public void disablePlugins() {
		for (int i = loaded.size() - 1; i >= 0; i--) {
			loaded.get(i).onDisable();
		}
	}

	public Console getConsole() {
		return console;
	}

	/** The player comes online; set op or permissions first to have them on joining. */
	public StandInPlayer join(StandInPlayer player) {
		players.put(player.getName(), player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		players.remove(player.getName());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public Player getPlayer(String name) {
		Player found = null;
		for (StandInPlayer player : players.values()) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())
					&& (found == null || player.getName().length() < found.getName().length())) {
				found = player;
			}
		}
		return found;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableCollection(new ArrayList<StandInPlayer>(players.values()));
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Runs a command line typed by the sender, found by its name or an alias. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] parts = (commandLine.startsWith("/") ? commandLine.substring(1) : commandLine).split(" ");
		String label = parts[0].toLowerCase();
		// Only a command's own name and its aliases match here; the prefixed form
		// "plugin:command", which Bukkit also registers for each plugin command, is not recognised
		// and falls through to the unknown-command message.
		for (PluginCommand command : commands.values()) {
			if (command.getName().equalsIgnoreCase(label)
					|| command.getAliases().stream().anyMatch(label::equalsIgnoreCase)) {
				try {
					command.execute(sender, label, Arrays.copyOfRange(parts, 1, parts.length));
				} catch (RuntimeException e) {
					LOG.log(Level.SEVERE, "Unhandled exception executing '" + commandLine + "'", e);
					sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
				}
				return true;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		StandInServer server = new StandInServer(new File("."));
		server.loadPlugins();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			if (!line.trim().isEmpty()) {
				server.dispatchCommand(server.getConsole(), line.trim());
			}
		}
		server.disablePlugins();
	}
}
