// Stand-in for the Minecraft server's living entities (the host's part): name, place, health,
// potion effects and death, which fires the death event through the PluginManager.
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Animals;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class StandInLiving implements LivingEntity {
	private final String name;
	private Location location = new Location(0, 64, 0);
	private double health = 20;
	private double maxHealth = 20;
	private Player killer;
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();

	public StandInLiving(String name) {
		this.name = name;
	}

	/** A hostile mob, such as a zombie. */
	public static class Hostile extends StandInLiving implements Monster {
		public Hostile(String name) {
			super(name);
		}
	}

	/** A passive animal, such as a cow. */
	public static class Passive extends StandInLiving implements Animals {
		public Passive(String name) {
			super(name);
		}
	}

	static <E extends Event> E fire(E event) {
		Bukkit.getServer().getPluginManager().callEvent(event);
		return event;
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return location;
	}

	void setLocation(Location location) {
		this.location = location;
	}

	public Player getKiller() {
		return killer;
	}

	void setKiller(Player killer) {
		this.killer = killer;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		if (health < 0 || health > maxHealth) {
			throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", but is " + health);
		}
		this.health = health;
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	public void setMaxHealth(double health) {
		maxHealth = health;
		this.health = Math.min(this.health, maxHealth);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(effects.values());
	}

	/** Dies by the killer's hand (null for none) and fires the death event. */
	public EntityDeathEvent die(Player killer) {
		this.killer = killer;
		health = 0;
		return fire(new EntityDeathEvent(this, new ArrayList<ItemStack>()));
	}
}
