// Stand-in for the Bukkit API: a titled row of slots; addItem fills matching stacks first, then empty slots.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {
	private final ItemStack[] slots;
	private final String title;

	public Inventory(int size, String title) {
		this.slots = new ItemStack[size];
		this.title = title;
	}

	public String getName() {
		return title;
	}

	public int getSize() {
		return slots.length;
	}

	public ItemStack getItem(int index) {
		return slots[index];
	}

	/** Null, air or an empty stack leaves the slot empty. */
	public void setItem(int index, ItemStack item) {
		boolean empty = item == null || item.getType() == Material.AIR || item.getAmount() <= 0;
		slots[index] = empty ? null : item.clone();
	}

	public ItemStack[] getContents() {
		return slots.clone();
	}

	public void clear() {
		Arrays.fill(slots, null);
	}

	public int firstEmpty() {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] == null) {
				return i;
			}
		}
		return -1;
	}

	/** True when a slot holds a stack equal to the item, amount included. */
	public boolean contains(ItemStack item) {
		return item != null && Arrays.asList(slots).contains(item);
	}

	/** Returns what did not fit, by the index of the argument. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftOver = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			ItemStack item = items[i];
			int amount = item.getAmount();
			int max = item.getType().getMaxStackSize();
			for (int s = 0; s < slots.length && amount > 0; s++) {
				if (slots[s] != null && slots[s].isSimilar(item) && slots[s].getAmount() < max) {
					int moved = Math.min(amount, max - slots[s].getAmount());
					slots[s].setAmount(slots[s].getAmount() + moved);
					amount -= moved;
				}
			}
			for (int s = 0; s < slots.length && amount > 0; s++) {
				if (slots[s] == null) {
					slots[s] = item.clone();
					slots[s].setAmount(Math.min(amount, max));
					amount -= slots[s].getAmount();
				}
			}
			if (amount > 0) {
				ItemStack rest = item.clone();
				rest.setAmount(amount);
				leftOver.put(i, rest);
			}
		}
		return leftOver;
	}
}
