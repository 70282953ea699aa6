// Stand-in for the Bukkit API: the owner of an inventory; the inventories here are made with none.
package org.bukkit.inventory;

public interface InventoryHolder {
}
