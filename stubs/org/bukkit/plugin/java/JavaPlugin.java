// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
    public File dataFolder;
    public final Map<String, Command> commands = new HashMap<>();
    public YamlConfiguration config;

    public void onEnable() {}
    public Server getServer() { return Bukkit.getServer(); }
    public File getDataFolder() { return dataFolder; }
    public Command getCommand(String name) { return commands.get(name); }

    /**
     * Returns whatever Server loaded, unlike Bukkit, whose getConfig loads lazily and adds
     * defaults from the jar's config.yml.
     */
    public YamlConfiguration getConfig() { return config; }

    public void saveConfig() {
        dataFolder.mkdirs();
        try {
            config.save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
