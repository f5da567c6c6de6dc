// Stand-in for the Spigot 1.11 server.
package org.bukkit.craftbukkit.v1_11_R1.inventory;

import org.bukkit.inventory.meta.ItemMeta;

public class CraftMetaItem implements ItemMeta {

	private String displayName;

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public CraftMetaItem clone() {
		CraftMetaItem meta = new CraftMetaItem();
		meta.displayName = displayName;
		return meta;
	}
}
