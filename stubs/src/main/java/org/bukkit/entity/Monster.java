// Stand-in for the Bukkit API: a hostile mob.
package org.bukkit.entity;

public interface Monster extends LivingEntity {
}
