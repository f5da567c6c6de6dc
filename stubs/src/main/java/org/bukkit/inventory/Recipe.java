// Stand-in for the Spigot 1.11 server.
package org.bukkit.inventory;

public interface Recipe {

	ItemStack getResult();
}
