// Stand-in for the Spigot 1.11 server.
package org.bukkit.craftbukkit.v1_11_R1.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventoryPlayer implements PlayerInventory {

	// Slot 0 is the one held in the main hand
	private final ItemStack[] contents = new ItemStack[36];
	private ItemStack chestplate, offHand;

	private static ItemStack orAir(ItemStack item) {
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			// Unlike Bukkit, items never merge into matching stacks; each takes the first empty
			// slot whole.
			int slot = Arrays.asList(contents).indexOf(null);
			if (slot < 0)
				left.put(i, items[i]);
			else
				contents[slot] = items[i];
		}
		return left;
	}

	@Override
	public ItemStack[] getContents() {
		return contents.clone();
	}

	@Override
	public ItemStack getChestplate() {
		return chestplate;
	}

	@Override
	public void setChestplate(ItemStack chestplate) {
		this.chestplate = chestplate;
	}

	@Override
	public ItemStack getItemInMainHand() {
		return orAir(contents[0]);
	}

	@Override
	public void setItemInMainHand(ItemStack item) {
		contents[0] = item;
	}

	@Override
	public ItemStack getItemInOffHand() {
		return orAir(offHand);
	}

	@Override
	public void setItemInOffHand(ItemStack item) {
		offHand = item;
	}
}
