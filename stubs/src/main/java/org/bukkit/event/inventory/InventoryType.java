// Stand-in for the Bukkit API: kinds of inventory screen, with their sizes.
package org.bukkit.event.inventory;

public enum InventoryType {
	ANVIL(3), WORKBENCH(10);

	private final int size;

	InventoryType(int size) {
		this.size = size;
	}

	public int getDefaultSize() {
		return size;
	}
}
