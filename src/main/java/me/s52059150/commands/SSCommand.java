/*
 * Handles /ss as a toggle for freezing a player under review. Checks run in order: permission,
 * player-only sender, argument count, then target lookup. The first check that fails sends a
 * config message and ends the command. A valid target's name is added to the shared Utils.frozen
 * collection, or removed if it is already there. Every reply text comes from the plugin config and
 * is colored through Utils.color.
 */
package me.s52059150.commands;

import java.util.List;

import me.s52059150.Main;
import me.s52059150.utils.Utils;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SSCommand implements CommandExecutor {
    
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("ss")) {
          // Permission is checked before sender type, so a console without ss.use sees the
          // permission message rather than the player-only one.
          if (!sender.hasPermission("ss.use")) {
            sender.sendMessage(Utils.color(Main.getInstance().getConfig().getString("No Tienes Permisos")));
            return true;
          } 
          if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Solo Un Jugador Puede Usar Este Comando.");
            // Returning false makes Bukkit also show the command's usage text.
            return false;
          } 
          if (args.length == 0) {
            sender.sendMessage(Utils.color(Main.getInstance().getConfig().getString("Usa")));
            return true;
          } 
          // Two or more arguments skip this block and fall through to return false.
          if (args.length == 1) {
            // Bukkit's getPlayer(String) looks up online players and can match by name prefix.
            Player target = Main.getInstance().getServer().getPlayer(args[0]);
            if (target == null) {
              sender.sendMessage(Utils.color(Main.getInstance().getConfig().getString("Messages.invalidPlayer"))); 
              return true;
            }
              // Membership is keyed by name, so /ss Steve freezes Steve and a second /ss Steve
              // unfreezes him.
              if (!Utils.frozen.contains(target.getName())) {
                Utils.frozen.add(target.getName());
                List<String> Mensaje = Main.getInstance().getConfig().getStringList("SS.Mensaje que Saldra al Poner en Revision");
                for (String string : Mensaje) {
                target.sendMessage(Utils.color(string.replace("{player}", sender.getName())));
                }
                // Here {player} is the target's name, whereas in the review message above it was
                // the sender's.
                sender.sendMessage(Utils.color(Main.getInstance().getConfig().getString("Congelaste").replace("{player}", target.getName())));
                return true;
            } 
              Utils.frozen.remove(target.getName());
              sender.sendMessage(Utils.color(Main.getInstance().getConfig().getString("Descongelado").replace("{player}", target.getName())));
              return true;
            } 
      }
      return false;
    }
    
}
