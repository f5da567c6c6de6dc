// Stand-in for the Spigot 1.11 server.
package org.bukkit.craftbukkit.v1_11_R1.entity;

import net.minecraft.server.v1_11_R1.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.bukkit.craftbukkit.v1_11_R1.inventory.CraftInventoryPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer extends CraftLivingEntity implements Player {

	private final String name;
	private final EntityPlayer handle;
	private final CraftInventoryPlayer inventory = new CraftInventoryPlayer();
	private boolean sneaking;

	public CraftPlayer(String name, Location location) {
		super(location);
		this.name = name;
		handle = new EntityPlayer(name);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		CraftServer.show("message %s: %s", name, message);
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public boolean isSneaking() {
		return sneaking;
	}

	@Override
	public void setSneaking(boolean sneak) {
		sneaking = sneak;
	}

	@Override
	public void sendTitle(String title, String subtitle) {
		CraftServer.show("title %s: %s | %s", name, title, subtitle);
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// Ignores location, volume and pitch and only records the sound name.
		CraftServer.show("sound %s: %s", name, sound);
	}

	// A player brought to 0 health dies
	@Override
	public void setHealth(double health) {
		boolean alive = getHealth() > 0;
		super.setHealth(health);
		// Death is reduced to firing PlayerDeathEvent with "<name> died" and recording its final
		// message.
		if (alive && health <= 0) {
			PlayerDeathEvent event = new PlayerDeathEvent(this, name + " died");
			Bukkit.getServer().getPluginManager().callEvent(event);
			CraftServer.show("death %s", event.getDeathMessage());
		}
	}
}
