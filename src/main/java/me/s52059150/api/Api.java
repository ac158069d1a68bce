/*
 * Answers whether a player is under review by looking up the player's name in the shared frozen
 * collection kept in Utils.
 */
package me.s52059150.api;

import java.io.File;

import me.s52059150.utils.Utils;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Api {
    
    private File file;
    private YamlConfiguration config;
    
    public boolean isFrozen(final Player p) {
       return Utils.frozen.contains(p.getName());
    }
}
