/*
 * Keeps the PowerStone with its owner across death and turns the armor, tools and weapon scrolls
 * into stored protect power. On death, a PowerStone among the drops is taken out and a die flag
 * set to 1 in the player config; on respawn that flag makes the handler give a fresh stone and
 * reset the flag to 0, so the stone comes back only if death runs before respawn. On any click
 * while holding one of the scrolls, the scroll is consumed and the matching protect power raised.
 * Every item is rebuilt from scratch because recognition rests on full ItemStack equality.
 */
package me.WellaVik.FairyWars.abc;

import java.io.IOException;
import java.util.ArrayList;

import me.WellaVik.FairyWars.Code;
import me.WellaVik.FairyWars.Main;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InteractEvent
  implements Listener
{
  @EventHandler
  public void onDeath(PlayerDeathEvent e)
  {
    Player player = e.getEntity();
    // Built to match the dropped stone exactly, since the drops check compares full stacks,
    // including the lore level read from config.
    ItemStack powerStone = new ItemStack(Material.NETHER_STAR);
    ArrayList<String> lore = new ArrayList<String>();
    ItemMeta meta = powerStone.getItemMeta();
    String display = Code.color("&6Power:&d") + Main.plugin.getPlayerConfig().getString("Players." + player.getName() + ".fairywarlevel");
    lore.add(display);
    lore.add("");
    lore.add(Code.color("&cUndropable"));
    meta.addEnchant(Enchantment.DURABILITY, 2, true);
    meta.addEnchant(Enchantment.THORNS, 2, true);
    meta.setDisplayName(Code.color("&6PowerStone"));
    meta.setLore(lore);
    powerStone.setItemMeta(meta);
    // With keepInventory on, the stone stays with the player, so neither the drop removal nor the
    // flag is needed.
    if ((e.getKeepInventory() == false) && 
      (e.getDrops().contains(powerStone))) {
      // Taking the stone out of the drops keeps it off the ground; the die flag lets onrespawn
      // hand it back.
      e.getDrops().remove(powerStone);
      Main.plugin.getPlayerConfig().set("Players." + player.getName() + ".die", 1);
      // saveDefaultConfig writes the bundled config.yml only when it is absent; the player data is
      // written by the save below, and an IOException there is caught and ignored, leaving the
      // change only in memory.
      Main.plugin.saveDefaultConfig();
      try {
        Main.plugin.getPlayerConfig().save(Main.plugin.getPlayerConfigFile());
      } catch (IOException ex) {
      }
    }
  }

  @EventHandler
  public void onrespawn(PlayerRespawnEvent e) {
    Player player = e.getPlayer();

    ItemStack powerStone = new ItemStack(Material.NETHER_STAR);
    ArrayList<String> lore = new ArrayList<String>();
    ItemMeta meta = powerStone.getItemMeta();
    String display = Code.color("&6Power:&d") + Main.plugin.getPlayerConfig().getString("Players." + player.getName() + ".fairywarlevel");
    lore.add(display);
    lore.add("");
    lore.add(Code.color("&cUndropable"));
    meta.addEnchant(Enchantment.DURABILITY, 2, true);
    meta.addEnchant(Enchantment.THORNS, 2, true);
    meta.setDisplayName(Code.color("&6PowerStone"));
    meta.setLore(lore);
    powerStone.setItemMeta(meta);

    // The flag is read as text and tested for the character 1, which matches the integer 1 written
    // by onDeath and not the 0 written after a return.
    String deathFlag = Main.plugin.getPlayerConfig().getString("Players." + player.getName() + ".die");
    if (deathFlag.contains("1"))
    {
      // The returned stone carries the level stored at respawn time, so its lore shows any level
      // change made while the player was dead.
      player.getInventory().addItem(powerStone);
      // Resetting to 0 makes the stone come back only once per death.
      Main.plugin.getPlayerConfig().set("Players." + player.getName() + ".die", 0);
      Main.plugin.saveDefaultConfig();
      try
      {
        Main.plugin.getPlayerConfig().save(Main.plugin.getPlayerConfigFile());
      }
      catch (IOException ex)
      {
      }
    }
  }

  @EventHandler
  public void onRightClick(PlayerInteractEvent e) {
    Player player = e.getPlayer();
    // The three scrolls differ in material, name and first lore line; each is recognised by
    // equality with the held item.
    ItemStack armorItem = new ItemStack(Material.INK_SACK);
    ArrayList<String> lore = new ArrayList<String>();
    ItemMeta armorMeta = armorItem.getItemMeta();
    lore.add(Code.color("&6Armor Unbreakable"));
    lore.add(Code.color("&6When This Item On Hand"));
    lore.add("");
    lore.add(Code.color("&cRight Click To Use"));
    lore.add(Code.color("&cUndropable"));
    armorMeta.addEnchant(Enchantment.DURABILITY, 3, true);
    armorMeta.addEnchant(Enchantment.THORNS, 2, true);
    armorMeta.setDisplayName(Code.color("&6ArmorUnbreaking"));
    armorMeta.setLore(lore);
    armorItem.setItemMeta(armorMeta);

    // All three powers are read before the action is checked, even for clicks that involve no
    // scroll; a missing key gives 0.
    int armorPower = Main.plugin.getPlayerConfig().getInt("Players." + player.getName() + ".armorprotectpower");
    int toolsPower = Main.plugin.getPlayerConfig().getInt("Players." + player.getName() + ".toolsprotectpower");
    int weaponPower = Main.plugin.getPlayerConfig().getInt("Players." + player.getName() + ".weaponprotectpower");

    // These four actions cover every click on air or a block; only PHYSICAL, such as stepping on a
    // pressure plate, is left out.
    if ((e.getAction().equals(Action.RIGHT_CLICK_AIR)) || 
      (e.getAction().equals(Action.LEFT_CLICK_AIR)) || 
      (e.getAction().equals(Action.LEFT_CLICK_BLOCK)) || 
      (e.getAction().equals(Action.RIGHT_CLICK_BLOCK)))
      if (player.getItemInHand().equals(armorItem)) {
        if ((player.hasPermission("fairywars.item.armorscroll")) || (player.getPlayer().isOp())) {
          player.sendMessage(Code.gPrefix() + "Your Armor Protect Power Now Is:" + (armorPower + 120));
          // Clearing the hand consumes the scroll before the new power is stored.
          e.getPlayer().setItemInHand(null);
          // Adds 120 to the stored power; a stored 40 becomes 160, the same number the message
          // above showed.
          Main.plugin.getPlayerConfig().set("Players." + player.getName() + ".armorprotectpower", 120 + armorPower);
          // Sets system25 to false alongside the armor power; the tools and weapon scrolls do the
          // same with system26 and system27.
          Main.plugin.getPlayerConfig().set("Players." + player.getName() + ".system25", false);
          Main.plugin.saveDefaultConfig();
          try {
            Main.plugin.getPlayerConfig().save(Main.plugin.getPlayerConfigFile());
          }
          catch (IOException ex) {
          }
        } else {
          // Without the permission or op status the scroll stays in hand and only this message is
          // sent.
          player.sendMessage(Code.npi());
        }
      }
      else {
        ItemStack toolsItem = new ItemStack(Material.BONE);
        ArrayList<String> loreT = new ArrayList<String>();
        ItemMeta toolsMeta = toolsItem.getItemMeta();
        loreT.add(Code.color("&6Tools Unbreakable"));
        loreT.add(Code.color("&6When This Item On Hand"));
        loreT.add("");
        loreT.add(Code.color("&cRight Click To Use"));
        loreT.add(Code.color("&cUndropable"));
        toolsMeta.addEnchant(Enchantment.DURABILITY, 3, true);
        toolsMeta.addEnchant(Enchantment.THORNS, 2, true);
        toolsMeta.setDisplayName(Code.color("&6ToolsUnbreaking"));
        toolsMeta.setLore(loreT);
        toolsItem.setItemMeta(toolsMeta);
        if (player.getItemInHand().equals(toolsItem)) {
          if ((player.hasPermission("fairywars.item.toolsscroll")) || (player.getPlayer().isOp())) {
            // The tools and weapon scrolls each add 30, so a stored 0 becomes 30.
            player.sendMessage(Code.gPrefix() + "Your Tools Protect Power Now Is:" + (toolsPower + 30));
            e.getPlayer().setItemInHand(null);
            Main.plugin.getPlayerConfig().set("Players." + player.getName() + ".toolsprotectpower", 30 + toolsPower);
            Main.plugin.getPlayerConfig().set("Players." + player.getName() + ".system26", false);
            Main.plugin.saveDefaultConfig();
            try {
              Main.plugin.getPlayerConfig().save(Main.plugin.getPlayerConfigFile());
            }
            catch (IOException ex) {
            }
          } else {
            player.sendMessage(Code.npi());
          }
        }
        else {
          ItemStack weaponItem = new ItemStack(Material.SPIDER_EYE);
          ArrayList<String> loreW = new ArrayList<String>();
          ItemMeta weaponMeta = weaponItem.getItemMeta();
          loreW.add(Code.color("&6Weapon Unbreakable"));
          loreW.add(Code.color("&6When This Item On Hand"));
          loreW.add("");
          loreW.add(Code.color("&cRight Click To Use"));
          loreW.add(Code.color("&cUndropable"));
          weaponMeta.addEnchant(Enchantment.DURABILITY, 3, true);
          weaponMeta.addEnchant(Enchantment.THORNS, 2, true);
          weaponMeta.setDisplayName(Code.color("&6WeaponUnbreaking"));
          weaponMeta.setLore(loreW);
          weaponItem.setItemMeta(weaponMeta);
          if (player.getItemInHand().equals(weaponItem)) {
            if ((player.hasPermission("fairywars.item.weaponcroll")) || (player.getPlayer().isOp())) {
              player.sendMessage(Code.gPrefix() + "Your Weapon Protect Power Now Is:" + (weaponPower + 30));
              e.getPlayer().setItemInHand(null);
              Main.plugin.getPlayerConfig().set("Players." + player.getName() + ".weaponprotectpower", 30 + weaponPower);
              Main.plugin.getPlayerConfig().set("Players." + player.getName() + ".system27", false);
              Main.plugin.saveDefaultConfig();
              try {
                Main.plugin.getPlayerConfig().save(Main.plugin.getPlayerConfigFile());
              }
              catch (IOException ex) {
              }
            } else {
              player.sendMessage(Code.npi());
            }
          }
        }
      }
  }
}
