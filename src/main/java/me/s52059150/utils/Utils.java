package me.s52059150.utils;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;

public class Utils {
    
    /**
     * Names of the players under review, shared by the command, the listeners and Api.
     */
    public static Set<String> frozen = new HashSet<>();
    
    public static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
