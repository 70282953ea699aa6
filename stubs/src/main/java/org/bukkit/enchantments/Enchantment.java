// Stand-in for the Bukkit API: the enchantments used here.
package org.bukkit.enchantments;

public enum Enchantment {
	DURABILITY, THORNS
}
