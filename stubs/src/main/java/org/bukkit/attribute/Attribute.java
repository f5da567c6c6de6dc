// Stand-in for the Spigot 1.11 server.
package org.bukkit.attribute;

public enum Attribute {
	GENERIC_MAX_HEALTH
}
