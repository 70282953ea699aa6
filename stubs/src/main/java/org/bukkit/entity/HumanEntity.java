// Stand-in for the Bukkit API: a living entity with an inventory and an open inventory screen.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends LivingEntity {
	PlayerInventory getInventory();

	ItemStack getItemInHand();

	void setItemInHand(ItemStack item);

	void openInventory(Inventory inventory);

	void closeInventory();
}
