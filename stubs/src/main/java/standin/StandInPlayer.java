// Stand-in for the Minecraft server's players (the host's part): messages, op and permissions,
// inventory and open screen; each action fires its event through the PluginManager and applies
// its outcome when no listener cancelled it.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer extends StandInLiving implements Player {
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<String> messages = new ArrayList<String>();
	private final List<Effect> shownEffects = new ArrayList<Effect>();
	private final Map<String, Boolean> permissions = new HashMap<String, Boolean>();
	private boolean op;
	private Inventory openInventory;

	public StandInPlayer(String name) {
		super(name);
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	/** Everything this player was sent, oldest first. */
	public List<String> getMessages() {
		return messages;
	}

	/** A permission not set either way is held by ops only, as on the real server. */
	public boolean hasPermission(String name) {
		Boolean value = permissions.get(name);
		return value == null ? op : value;
	}

	public void setPermission(String name, boolean value) {
		permissions.put(name, value);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public String getDisplayName() {
		return getName();
	}

	public Player getPlayer() {
		return this;
	}

	public <T> void playEffect(Location location, Effect effect, T data) {
		shownEffects.add(effect);
	}

	public List<Effect> getShownEffects() {
		return shownEffects;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItemInHand(item);
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	public void closeInventory() {
		openInventory = null;
	}

	/** The top inventory of the open screen, or null. */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public PlayerMoveEvent moveTo(Location to) {
		PlayerMoveEvent event = fire(new PlayerMoveEvent(this));
		if (!event.isCancelled()) {
			setLocation(to);
		}
		return event;
	}

	public PlayerInteractEvent interact(Action action, Block block) {
		return fire(new PlayerInteractEvent(this, action, block));
	}

	public PlayerDropItemEvent dropItemInHand() {
		final ItemStack held = getItemInHand();
		PlayerDropItemEvent event = fire(new PlayerDropItemEvent(this, () -> held));
		if (!event.isCancelled()) {
			setItemInHand(null);
		}
		return event;
	}

	public PlayerItemConsumeEvent eatItemInHand() {
		ItemStack held = getItemInHand();
		PlayerItemConsumeEvent event = fire(new PlayerItemConsumeEvent(this, held.clone()));
		if (!event.isCancelled()) {
			held.setAmount(held.getAmount() - 1);
			setItemInHand(held);
		}
		return event;
	}

	public PlayerItemDamageEvent damageItem(ItemStack item) {
		return fire(new PlayerItemDamageEvent(this, item));
	}

	/** Clicks a raw slot of the open screen: the top inventory first, then this player's. */
	public InventoryClickEvent click(int rawSlot) {
		int top = openInventory.getSize();
		ItemStack current = rawSlot < top ? openInventory.getItem(rawSlot) : inventory.getItem(rawSlot - top);
		return fire(new InventoryClickEvent(this, openInventory, rawSlot, current));
	}

	/** The whole inventory drops, unless a listener keeps it or takes items out of the drops. */
	@Override
	public PlayerDeathEvent die(Player killer) {
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (ItemStack item : inventory.getContents()) {
			if (item != null) {
				drops.add(item);
			}
		}
		setKiller(killer);
		setHealth(0);
		PlayerDeathEvent event = fire(new PlayerDeathEvent(this, drops));
		if (!event.getKeepInventory()) {
			inventory.clear();
		}
		return event;
	}

	public PlayerRespawnEvent respawn() {
		setHealth(getMaxHealth());
		return fire(new PlayerRespawnEvent(this));
	}
}
