// Stand-in for the Spigot 1.11 server.
package org.bukkit;

public enum Particle {
	EXPLOSION_HUGE, FIREWORKS_SPARK, FLAME, SNOW_SHOVEL
}
