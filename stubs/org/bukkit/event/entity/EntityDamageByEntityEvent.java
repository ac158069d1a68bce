// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event {
    private final Player entity;

    /**
     * Holds only the damaged player, with no damager, cause or damage, all of which Bukkit's event
     * carries.
     */
    public EntityDamageByEntityEvent(Player entity) { this.entity = entity; }
    public Player getEntity() { return entity; }
}
