// Stand-in for the Spigot 1.11 server.
package org.bukkit.inventory.meta;

public interface ItemMeta extends Cloneable {

	String getDisplayName();

	void setDisplayName(String name);

	ItemMeta clone();
}
