/*
 * Does for the tools scroll what the PowerStone death and respawn handlers do for the stone. On a
 * death without keepInventory, a matching scroll is taken out of the drops and toolsdie set to 1;
 * on respawn that flag gives a fresh scroll and is reset to 0. The scroll is rebuilt in both
 * handlers with the same meta that onRightClick recognises, so the drops check works and the
 * returned scroll can still be used.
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
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InteractEventA
  implements Listener
{
  @EventHandler
  public void onDeath(PlayerDeathEvent e)
  {
    Player player = e.getEntity();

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
    if ((e.getKeepInventory() == false) && 
      (e.getDrops().contains(toolsItem))) {
      // List.remove takes out only the first equal stack, so one scroll is kept back per death.
      e.getDrops().remove(toolsItem);
      // Its own toolsdie entry, apart from the PowerStone's die and the other scrolls'.
      Main.plugin.getPlayerConfig().set("Players." + player.getName() + ".toolsdie", 1);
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

    String ktools = Main.plugin.getPlayerConfig().getString("Players." + player.getName() + ".toolsdie");
    // The flag is tested as text for the character 1, so a scroll is returned only after a death
    // that set it, once per death.
    if (ktools.contains("1"))
    {
      // The scroll is given back whole, and toolsprotectpower is left as it was.
      player.getInventory().addItem(toolsItem);
      Main.plugin.getPlayerConfig().set("Players." + player.getName() + ".toolsdie", 0);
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
}
