/*
 * Enforces the freeze set by /ss. Damage taken by a frozen player and items they drop are
 * cancelled, and their moves are undone. When a frozen player quits, they are removed from the set
 * and the configured console commands may run. Every handler checks the same name collection in
 * Utils, either directly or through a freshly created Api.
 */
package me.s52059150.listeners;

import java.util.List;

import me.s52059150.Main;
import me.s52059150.api.Api;
import me.s52059150.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Listeners implements Listener {
    
    Api api;
    
  @EventHandler
  public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
    // Only damage received by a frozen player is cancelled; damage a frozen player deals to others
    // is not checked here.
    if (event.getEntity() instanceof Player) {
      Player player = (Player)event.getEntity();
      api = new Api();
      if (api.isFrozen(player))
        event.setCancelled(true); 
    } 
  }
  
  @EventHandler
  public void onDrops(PlayerDropItemEvent event) {
    Player player = event.getPlayer();
    api = new Api();
    if (api.isFrozen(player))
      event.setCancelled(true); 
  }
  
  @EventHandler
  public void onPlayerMove(PlayerMoveEvent e) {
    Player p = e.getPlayer();
    if (Utils.frozen.contains(p.getName())) {    
        // Move events also fire for head rotation alone; when x, y and z are all unchanged the
        // handler returns early, so a frozen player can still look around without getting the
        // warning.
        if (e.getTo().getX() == e.getFrom().getX() && e.getTo().getZ() == e.getFrom().getZ() && e.getTo().getY() == e.getFrom().getY())
          return; 
        // Resetting the destination to the origin undoes the step, and the warning art below is
        // sent again on every blocked attempt.
        e.setTo(e.getFrom());
        p.sendMessage(Utils.color("&6&m-----------------------------------------------"));
        p.sendMessage(Utils.color("&f████&4█&f████"));
        p.sendMessage(Utils.color("&f███&4█&6█&4█&f███   &cEstas en Revision"));
        p.sendMessage(Utils.color("&f██&4█&6█&0█&6█&4█&f██   &bEspera Las Instrucciones del Staff!"));
        p.sendMessage(Utils.color("&f█&4█&6██&0█&6██&4█&f█   &4&lAdvertencia: &cSi Te Desconectas"));
        p.sendMessage(Utils.color("&f█&4█&6█████&4█&f█   &cseras Baneado Instantaneamente Por"));
        p.sendMessage(Utils.color("&4█&6███&0█&6███&4█   &cEvadir SS"));
        p.sendMessage(Utils.color("&4█████████"));
        p.sendMessage(Utils.color("&6&m-----------------------------------------------"));
    }
  }
  
  @EventHandler
  public void onPlayerQuit(PlayerQuitEvent e) {
    Player p = e.getPlayer();
    api = new Api();
    if (api.isFrozen(p)) {
      // The player is removed first so their name does not stay in the set and freeze them again
      // when they rejoin.
      Utils.frozen.remove(p.getName());
      // getBoolean gives false when the key is missing, so no commands run unless the setting is
      // present and true.
      if (Main.getInstance().getConfig().getBoolean("Ban al Desconectarse")) {
        List<String> sscommand = Main.getInstance().getConfig().getStringList("SS.Comandos Que Se Ejecutaran al Desconectarse en Revision");
        // Each entry is run as the console with {player} replaced, so with the default entry and a
        // player named Steve it becomes "ban Steve Desconectarse en Revision".
        for (String cmd : sscommand)
         Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cmd.replace("{player}", p.getName())); 
      } 
    } 
  } 
}
