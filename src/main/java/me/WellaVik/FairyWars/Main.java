/*
 * Plugin entry point. On enable it stores itself in the static plugin field and sets up the shared
 * settings. It then copies and loads three YAML data files, registers three commands and twenty
 * listeners, and binds the Vault economy into the static econ field. Other classes reach this
 * state through Main.plugin, Main.settings and Main.econ, and through the getters for the data
 * configs and their files, which createFiles fills.
 */
package me.WellaVik.FairyWars;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import me.WellaVik.FairyWars.abc.DropItem;
import me.WellaVik.FairyWars.abc.DropItemA;
import me.WellaVik.FairyWars.abc.Durability;
import me.WellaVik.FairyWars.abc.FactionDisband;
import me.WellaVik.FairyWars.abc.HealthUpgrade;
import me.WellaVik.FairyWars.abc.InClaimEffect;
import me.WellaVik.FairyWars.abc.InteractEvent;
import me.WellaVik.FairyWars.abc.InteractEventA;
import me.WellaVik.FairyWars.abc.InteractEventB;
import me.WellaVik.FairyWars.abc.InteractEventC;
import me.WellaVik.FairyWars.abc.IsOnline;
import me.WellaVik.FairyWars.abc.ItemDamage;
import me.WellaVik.FairyWars.abc.JoinListener;
import me.WellaVik.FairyWars.abc.KillEntity;
import me.WellaVik.FairyWars.abc.Lava;
import me.WellaVik.FairyWars.abc.PlayerJoin;
import me.WellaVik.FairyWars.abc.ToolsDamage;
import me.WellaVik.FairyWars.abc.Water;
import me.WellaVik.FairyWars.abc.WeaponDamage;
import me.WellaVik.FairyWars.abcd.alc;
import me.WellaVik.FairyWars.abcd.dustbina;
import me.WellaVik.FairyWars.abcd.fw;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	public static SettingsSystem settings = SettingsSystem.getInstance();
	private FileConfiguration playerConfig;
	private File playerFile;
	private FileConfiguration factionConfig;
	private File factionFile;
	private FileConfiguration storageConfig;
	private File storageFile;
	public static Main plugin; 
	/**
	 * Stays null when Vault is missing or no Economy provider is registered; Shop and /fw buy then
	 * refuse purchases.
	 */
	public static Economy econ = null;
	public static EconomyResponse r;
	@Override
	public void onEnable() {
		// Set first so code run during the later steps can reach this instance through
		// Main.plugin; onDisable sets it back to null.
		plugin = this;
		
		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = Logger.getLogger("Minecraft");
		
		// Must come before commands and listeners are registered, because Code reads the config
		// and messages through this object when they run.
		settings.setup(this);
		createFiles();
		logger.info(pdfFile.getName() + " " + pdfFile.getVersion() + "By" + pdfFile.getAuthors() + "has been enabled!");
		registercommands();
		registerEvents();
		// Runs after the listeners are registered; Shop reads Main.econ only when a click arrives,
		// so the economy bound here still reaches it.
		setupEconomy();
	}


	

	@Override
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = Logger.getLogger("Minecraft");
		logger.info(pdfFile.getName() + " " + pdfFile.getVersion() + "By" + pdfFile.getAuthors() + "has been disabled!");
		// saveDefaultConfig writes the bundled config.yml only when no such file exists, so
		// existing settings are kept.
		saveDefaultConfig();
		plugin = null;
		
	}
	private void registercommands() {
		getCommand("fairywars").setExecutor(new fw());
		getCommand("dustbin").setExecutor(new dustbina());
		getCommand("alc").setExecutor(new alc());
		
	}

		/**
		 * Vault's presence is tested first. The Economy provider is then taken from the server's
		 * services manager, and whichever provider is registered there is stored in econ.
		 */
		private boolean setupEconomy() {
			if (getServer().getPluginManager().getPlugin("Vault") == null) {
				return false;
			}
			RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
			if (rsp == null) {
				return false;
			}
			econ = rsp.getProvider();
			return econ != null;
		}
		/**
		 * Each listener is a new instance registered against this plugin; Shop is the one that
		 * handles clicks in the shop menu.
		 */
		private void registerEvents() {
			PluginManager pm = this.getServer().getPluginManager();
			pm.registerEvents(new InClaimEffect(), this);
			pm.registerEvents(new JoinListener(), this);
			pm.registerEvents(new FactionDisband(), this);
			pm.registerEvents(new IsOnline(), this);
			pm.registerEvents(new DropItem(), this);
			pm.registerEvents(new InteractEvent(), this);
			pm.registerEvents(new ItemDamage(), this);
			pm.registerEvents(new Shop(), this);
			pm.registerEvents(new InteractEventB(), this);
			pm.registerEvents(new DropItemA(), this);
			pm.registerEvents(new ToolsDamage(), this);
			pm.registerEvents(new WeaponDamage(), this);
			pm.registerEvents(new InteractEventA(), this);
			pm.registerEvents(new InteractEventC(), this);
			pm.registerEvents(new Lava(), this);
			pm.registerEvents(new HealthUpgrade(), this);
			pm.registerEvents(new Durability(), this);
			pm.registerEvents(new Water(), this);
			pm.registerEvents(new KillEntity(), this);
			pm.registerEvents(new PlayerJoin(), this);
		}
		
		/**
		 * These getters return null until createFiles has run during onEnable.
		 */
		public FileConfiguration getPlayerConfig() {
			return this.playerConfig;
		}
		public FileConfiguration getFactionConfig() {
			return this.factionConfig;
		}
		public FileConfiguration getStorageConfig() {
			return this.storageConfig;
		}
		
		/**
		 * The three paths are fixed under the plugin's data folder. A missing file is created by
		 * first making the data folder with mkdirs, then copying the bundled resource of the same
		 * name. Passing false to saveResource means an existing copy is never replaced.
		 */
		private void createFiles() {
			playerFile = new File(getDataFolder(), "playerdata.yml");
			factionFile = new File(getDataFolder(), "factiondata.yml");
			storageFile = new File(getDataFolder(), "storagedata.yml");
			if (!playerFile.exists()) {
				playerFile.getParentFile().mkdirs();
				saveResource("playerdata.yml", false);
			}
			if (!factionFile.exists()) {
				factionFile.getParentFile().mkdirs();
				saveResource("factiondata.yml", false);
			}
			if (!storageFile.exists()) {
				storageFile.getParentFile().mkdirs();
				saveResource("storagedata.yml", false);
			}
			
			// Each file loads into its own new YamlConfiguration. A read or parse failure only
			// prints the stack trace, and enabling carries on with a configuration that lacks that
			// file's values.
			playerConfig = new YamlConfiguration();
			try {
				playerConfig.load(playerFile);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (InvalidConfigurationException e) {
				e.printStackTrace();
			}
			factionConfig = new YamlConfiguration();
			try {
				factionConfig.load(factionFile);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (InvalidConfigurationException e) {
				e.printStackTrace();
			}
			storageConfig = new YamlConfiguration();
			try {
				storageConfig.load(storageFile);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (InvalidConfigurationException e) {
				e.printStackTrace();
			}
		}
		public File getPlayerConfigFile() {
			return this.playerFile;
		}
		public File getFactionConfigFile() {
			return this.factionFile;
		}
		public File getStorageConfigFile() {
			return this.storageFile;
		}
}
