// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
    private final String name;
    private final List<String> permissions;
    public final List<String> messages = new ArrayList<>();

    public CommandSender(String name, String... permissions) { this.name = name; this.permissions = Arrays.asList(permissions); }
    public String getName() { return name; }
    /**
     * A '*' entry grants every permission here; Bukkit's permission checks have no such wildcard.
     */
    public boolean hasPermission(String permission) { return permissions.contains(permission) || permissions.contains("*"); }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }
}
