// Stand-in for the Bukkit API: an entity with health, potion effects and, once killed, its killer.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.potion.PotionEffect;

public interface LivingEntity extends Entity {
	/** The player who killed this entity, or null. */
	Player getKiller();

	double getHealth();

	/** Health must lie within 0 and the max health. */
	void setHealth(double health);

	double getMaxHealth();

	/** Lowers the health to the new max where it is higher. */
	void setMaxHealth(double health);

	boolean addPotionEffect(PotionEffect effect);

	Collection<PotionEffect> getActivePotionEffects();
}
