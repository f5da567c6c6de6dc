// Stand-in for the Spigot 1.11 server.
package org.bukkit.entity;

public interface ArmorStand extends LivingEntity {
}
