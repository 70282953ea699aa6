/*
 * Lets a per-player pool of protection points absorb damage to armour item types. Each damage
 * event on one of the twenty iron, gold, leather, chainmail or diamond pieces reads
 * "armorprotectpower" from the player config. While it is at least 2, the damage is cancelled and
 * 2 points are spent; once it is below 2, the player is warned a single time, guarded by the
 * "system25" flag.
 */
package me.WellaVik.FairyWars.abc;

import java.io.IOException;

import me.WellaVik.FairyWars.Code;
import me.WellaVik.FairyWars.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.inventory.ItemStack;

public class ItemDamage implements Listener {
	@EventHandler
	public void onArmourDamage(PlayerItemDamageEvent e) {
	    Player player = e.getPlayer();
	    Material ihelmet=Material.IRON_HELMET;
	    Material ichest=Material.IRON_CHESTPLATE;
	    Material ileggings=Material.IRON_LEGGINGS;
	    Material iboots=Material.IRON_BOOTS;
	    Material ghelmet=Material.GOLD_HELMET;
	    Material gchest=Material.GOLD_CHESTPLATE;
	    Material gleggings=Material.GOLD_LEGGINGS;
	    Material gboots=Material.GOLD_BOOTS;
	    Material lhelmet=Material.LEATHER_HELMET;
	    Material lchest=Material.LEATHER_CHESTPLATE;
	    Material lleggings=Material.LEATHER_LEGGINGS;
	    Material lboots=Material.LEATHER_BOOTS;
	    Material chelmet=Material.CHAINMAIL_HELMET;
	    Material cchest=Material.CHAINMAIL_CHESTPLATE;
	    Material cleggings=Material.CHAINMAIL_LEGGINGS;
	    Material cboots=Material.CHAINMAIL_BOOTS;
	    Material dhelmet=Material.DIAMOND_HELMET;
	    Material dchest=Material.DIAMOND_CHESTPLATE;
	    Material dleggings=Material.DIAMOND_LEGGINGS;
	    Material dboots=Material.DIAMOND_BOOTS;
	    ItemStack item = e.getItem();
	    // getInt gives 0 when the entry is missing, so a player without one never has damage
	    // absorbed.
	    int protectPower=Main.plugin.getPlayerConfig().getInt("Players." + player.getName() + ".armorprotectpower");
	    if(item.getType() == dhelmet || item.getType() == ghelmet || item.getType() == ihelmet || item.getType() == lhelmet || item.getType() == chelmet || item.getType() == dchest || item.getType() == gchest || item.getType() == ichest || item.getType() == lchest || item.getType() == cchest || item.getType() == dleggings || item.getType() == gleggings || item.getType() == ileggings || item.getType() == lleggings || item.getType() == cleggings || item.getType() == dboots || item.getType() == gboots || item.getType() == iboots || item.getType() == lboots || item.getType() == cboots) {
	    // Every cancelled event costs 2, whatever the damage amount. Starting at 5, two hits are
	    // absorbed (5 to 3 to 1) and the third goes through.
	    if(protectPower >= 2) {
	      e.setCancelled(true);
	      Main.plugin.getPlayerConfig().set("Players." + player.getName() + ".armorprotectpower",protectPower - 2);
	      Main.plugin.saveDefaultConfig();
	      try {
	        Main.plugin.getPlayerConfig().save(Main.plugin.getPlayerConfigFile());
	      } catch (IOException ex) {
	      }
	    } else if((protectPower < 2) && (Main.plugin.getPlayerConfig().getString("Players." + player.getName() + ".system25").contains("false"))) {
	      player.sendMessage(Code.getm("ArmorProtectionPowerOver"));
	      Main.plugin.getPlayerConfig().set("Players." + player.getName() + ".system25",true);
	    }
	  }
	}
}
