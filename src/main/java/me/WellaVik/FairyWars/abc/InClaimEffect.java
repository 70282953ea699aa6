/*
 * Gives potion effects on each player move while the player carries the PowerStone and stands in
 * own or enemy territory, with effect strength taken from the player's stored fairywarlevel. The
 * handler rebuilds the stone from that same level and looks for a matching stack in the inventory,
 * then walks the PotionEffect config list. The first entry met while the player is inside either
 * kind of territory picks the InTerritoryEffect or InEnemyTerritoryEffect list and ends the
 * handler. Nothing happens unless Code.hasFactions() is true.
 */
package me.WellaVik.FairyWars.abc;

import java.util.ArrayList;

import me.WellaVik.FairyWars.Code;
import me.WellaVik.FairyWars.Main;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Registered as a Bukkit listener; the fixed duration in time is its only field and nothing else
 * is kept between events.
 */
public class InClaimEffect
  implements Listener
{
  /**
   * Duration of every effect in server ticks; at the standard 20 ticks per second, 200 ticks last
   * 10 seconds.
   */
  int time = 200;
  @EventHandler
  public void OnPlayerMoveEvent(PlayerMoveEvent e){ Player player = e.getPlayer();
    // Used as the amplifier of each effect; Bukkit amplifiers start at 0 for level I, so a stored
    // level of 2 gives level III, and a missing key gives 0 from getInt.
    int level = Main.plugin.getPlayerConfig().getInt("Players." + player.getName() + ".fairywarlevel");
    if (Code.hasFactions()) {
      // The stone is rebuilt on every move with the same material, enchantments, name and lore as
      // the one handed back on respawn, because the inventory check compares whole stacks
      // including meta; the lore holds the current level, so a stone whose lore shows another
      // level does not match.
      ItemStack powerStone = new ItemStack(Material.NETHER_STAR);
      ArrayList<String> lore = new ArrayList();
      ItemMeta meta = powerStone.getItemMeta();
      lore.add(Code.color("&6Power:&d") + Main.plugin.getPlayerConfig().getString("Players." + player.getName() + ".fairywarlevel"));
      lore.add("");
      lore.add(Code.color("&cUndropable"));
      meta.addEnchant(Enchantment.DURABILITY, 2, true);
      meta.addEnchant(Enchantment.THORNS, 2, true);
      meta.setDisplayName(Code.color("&6PowerStone"));
      meta.setLore(lore);
      powerStone.setItemMeta(meta);

      // Entries are skipped only while the player is in neither own nor enemy territory;
      // otherwise the current entry decides and the handler returns.
      for (String string :Main.settings.getConfig().getStringList("PotionEffect"))
      {
        // Own territory is tested first, so a spot that passes both checks counts as own territory
        // and the enemy list is not used there.
        if (Code.inTerritory(player))
        {
            // The permission is checked once here for the whole own-territory list, while the
            // enemy branch checks it again for each list entry.
            if (player.getInventory().contains(powerStone) && (string.contains("InTerritoryEffect")) && (player.hasPermission("fairywars.effect.own") || player.getPlayer().isOp()))
            {
              // Entries are matched by substring, so one entry can trigger several effects; an
              // entry reading SPEED_JUMP applies both SPEED and JUMP.
              for (String string2 : Main.settings.getConfig().getStringList("InTerritoryEffect"))
              {
                if (string2.contains("SPEED"))
                {
                  player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, this.time, level));
                }
                if (string2.contains("ABSORPTION"))
                {
                  player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, this.time, level));
                }
                if (string2.contains("BLINDNESS"))
                {
                  player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, this.time, level));
                }
                if (string2.contains("CONFUSION"))
                {
                  player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, this.time, level));
                }
                if (string2.contains("DAMAGE_RESISTANCE"))
                {
                  player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, this.time, level));
                }
                if (string2.contains("FAST_DIGGING"))
                {
                  player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, this.time, level));
                }
                if (string2.contains("FIRE_RESISTANCE"))
                {
                  player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, this.time, level));
                }
                if (string2.contains("WITHER"))
                {
                  player.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, this.time, level));
                }
                if (string2.contains("HEALTH_BOOST"))
                {
                  player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, this.time, level));
                }
                if (string2.contains("HUNGER"))
                {
                  player.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, this.time, level));
                }
                if (string2.contains("WEAKNESS"))
                {
                  player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, this.time, level));
                }
                if (string2.contains("WATER_BREATHING"))
                {
                  player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, this.time, level));
                }
                if (string2.contains("SLOW_DIGGING"))
                {
                  player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, this.time, level));
                }
                // SLOW_DIGGING is blanked out first so an entry naming only SLOW_DIGGING does not
                // also grant SLOW: that entry becomes an empty string and fails, while an entry of
                // SLOW still matches.
                if (string2.replace("SLOW_DIGGING", "").contains("SLOW"))
                {
                  player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, this.time, level));
                }
                if (string2.contains("SATURATION"))
                {
                  player.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, this.time, level));
                }
                if (string2.contains("INCREASE_DAMAGE"))
                {
                  player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, this.time, level));
                }
                if (string2.contains("INVISIBILITY"))
                {
                  player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, this.time, level));
                }
                if (string2.contains("JUMP"))
                {
                  player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, this.time, level));
                }
                if (string2.contains("NIGHT_VISION"))
                {
                  // Night vision here uses 5 more than the level, so level 0 gives amplifier 5;
                  // the enemy branch uses the plain level.
                  player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, this.time, 5+level));
                }
                if (string2.contains("REGENERATION"))
                {
                  player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, this.time, level));
                }
              }
            }
            // Reached for the first entry once the player is in own territory, whether or not an
            // effect was applied, so later PotionEffect entries are not looked at.
            return;
          }
           else
          {
            if (Code.inEnemyTerritory(player))
            {
              // Unlike the own-territory branch, no permission is needed to enter this loop; the
              // permission is tested per entry inside it.
              if (player.getInventory().contains(powerStone) && (string.contains("InEnemyTerritoryEffect")))
              {
                for (String string2 : Main.settings.getConfig().getStringList("InEnemyTerritoryEffect"))
                {
                  if ((player.hasPermission("fairywars.effect.enemy") || player.getPlayer().isOp()))
                  {
                    if (string2.contains("SPEED"))
                    {
                      player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, this.time, level));
                    }
                    if (string2.contains("ABSORPTION"))
                    {
                      player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, this.time, level));
                    }
                    if (string2.contains("BLINDNESS"))
                    {
                      player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, this.time, level));
                    }
                    if (string2.contains("CONFUSION"))
                    {
                      player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, this.time, level));
                    }
                    if (string2.contains("DAMAGE_RESISTANCE"))
                    {
                      player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, this.time, level));
                    }
                    if (string2.contains("FAST_DIGGING"))
                    {
                      player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, this.time, level));
                    }
                    if (string2.contains("FIRE_RESISTANCE"))
                    {
                      player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, this.time, level));
                    }
                    if (string2.contains("WITHER"))
                    {
                      player.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, this.time, level));
                    }
                    if (string2.contains("HEALTH_BOOST"))
                    {
                      player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, this.time, level));
                    }
                    if (string2.contains("HUNGER"))
                    {
                      player.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, this.time, level));
                    }
                    if (string2.contains("WEAKNESS"))
                    {
                      player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, this.time, level));
                    }
                    if (string2.contains("WATER_BREATHING"))
                    {
                      player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, this.time, level));
                    }
                    if (string2.contains("SLOW_DIGGING"))
                    {
                      player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, this.time, level));
                    }
                    if (string2.replace("SLOW_DIGGING", "").contains("SLOW"))
                    {
                      player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, this.time, level));
                    }
                    // HARM appears only in the enemy-territory list; the own-territory list has no
                    // such check.
                    if (string2.contains("HARM"))
                    {
                      player.addPotionEffect(new PotionEffect(PotionEffectType.HARM, this.time, level));
                    }
                    if (string2.contains("SATURATION"))
                    {
                      player.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, this.time, level));
                    }
                    if (string2.contains("INCREASE_DAMAGE"))
                    {
                      player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, this.time, level));
                    }
                    if (string2.contains("INVISIBILITY"))
                    {
                      player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, this.time, level));
                    }
                    if (string2.contains("JUMP"))
                    {
                      player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, this.time, level));
                    }
                    if (string2.contains("NIGHT_VISION"))
                    {
                      player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, this.time, level));
                    }
                    if (string2.contains("REGENERATION"))
                    {
                      player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, this.time, level));
                    }
                  }
                }
              }
              // Like the own-territory return, this ends the handler after the first entry met in
              // enemy territory; outside both kinds of territory the loop goes on to the next
              // entry.
              return;
            }
          }
        }
      }
    }
  }
