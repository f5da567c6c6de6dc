// Stand-in for the Spigot 1.11 server.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {

	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	ItemStack[] getContents();

	ItemStack getChestplate();

	void setChestplate(ItemStack chestplate);

	ItemStack getItemInMainHand();

	void setItemInMainHand(ItemStack item);

	ItemStack getItemInOffHand();

	void setItemInOffHand(ItemStack item);
}
