// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    /**
     * A public field starting at 0 64 0, where Bukkit offers getLocation and teleport.
     */
    public Location location = new Location(0, 64, 0);

    public Player(String name, String... permissions) { super(name, permissions); }
}
