// Stand-in for the Bukkit API: a passive animal.
package org.bukkit.entity;

public interface Animals extends LivingEntity {
}
