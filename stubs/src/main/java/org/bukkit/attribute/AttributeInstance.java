// Stand-in for the Spigot 1.11 server.
package org.bukkit.attribute;

public interface AttributeInstance {

	double getValue();
}
