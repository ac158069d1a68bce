/*
 * Sets up the plugin when it is enabled. It first stores itself in a static field so other classes
 * can reach the shared config. It then writes default messages and ban-on-disconnect settings, but
 * only when config.yml does not yet exist. Finally it registers the event listener and the "ss"
 * command executor and prints a banner to the console. save writes any YAML configuration to a
 * given file.
 */
package me.s52059150;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import me.s52059150.commands.SSCommand;
import me.s52059150.listeners.Listeners;
import me.s52059150.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
   
    /**
     * Assigned in onEnable, so getInstance returns null until the plugin has been enabled.
     */
    private static Main instance;
    
    public void onEnable() {
        
      Main.instance = this;

      // Defaults are written only on the first run; an existing config.yml is left as it is, even
      // if keys are missing.
      if (!new File(getDataFolder(), "config.yml").exists()) {

        // SSCommand sends each line to the frozen player, with {player} replaced by the name of
        // whoever ran the command.
        List<String> ssMensaje = Arrays.asList("&6&m---------------------------------------------------","&cEstas en Revision Por &4{player}","&bEspera Las Instrucciones del Staff!","&4&lAdvertencia: &cSi Te Desconectas seras Baneado Instantaneamente Por Evadir SS","&6&m---------------------------------------------------");
        getConfig().set("SS.Mensaje que Saldra al Poner en Revision", ssMensaje);
        getConfig().set("Congelaste","&aAs Puesto en Revision a &c{player}");
        getConfig().set("Descongelado","&7Dejaste de Revisar a &c{player}");
        getConfig().set("Ban al Desconectarse", true);
        List<String> sscommand = Arrays.asList("ban {player} Desconectarse en Revision");
        getConfig().set("SS.Comandos Que Se Ejecutaran al Desconectarse en Revision", sscommand);
        getConfig().set("Usa", "&cUsa: /ss <nombre>");
        getConfig().set("No Tienes Permisos", "&cNo Tienes Permisos");
        getConfig().set("Messages.invalidPlayer", "&cEse Jugador No Esta Conectado");
        saveConfig();     
      }
      Bukkit.getServer().getPluginManager().registerEvents(new Listeners(), this);
      getCommand("ss").setExecutor(new SSCommand());
      Bukkit.getConsoleSender().sendMessage(Utils.color("&9&m-------------"));
      Bukkit.getConsoleSender().sendMessage(Utils.color("  &eSS Activado! "));
      Bukkit.getConsoleSender().sendMessage(Utils.color("&9&m-------------"));
    }
    
    public static Main getInstance() {
      return instance;
    }
    
    /**
     * An IOException is caught and only printed, so callers get no signal that the save failed.
     */
    public static void save(YamlConfiguration config, File file) {
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
}
