// Stand-in for the Spigot 1.11 server.
package org.bukkit.craftbukkit.v1_11_R1.entity;

import org.bukkit.Location;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Slime;

public class CraftLivingEntity extends CraftEntity implements LivingEntity {

	private double health = 20;
	private boolean gliding;

	public CraftLivingEntity(Location location) {
		super(location);
	}

	@Override
	public Location getEyeLocation() {
		return getLocation().add(0, 1.62, 0);
	}

	@Override
	public double getHealth() {
		return health;
	}

	@Override
	public void setHealth(double health) {
		// No range check here; Bukkit throws for health below 0 or above the maximum.
		this.health = health;
	}

	@Override
	public void damage(double amount) {
		// Reaching 0 health removes nothing here, unlike Bukkit.
		if (!invulnerable)
			setHealth(Math.max(0, health - amount));
	}

	// GENERIC_MAX_HEALTH, the only attribute the stand-in has
	@Override
	public AttributeInstance getAttribute(Attribute attribute) {
		return () -> 20;
	}

	@Override
	public boolean isGliding() {
		return gliding;
	}

	@Override
	public void setGliding(boolean gliding) {
		this.gliding = gliding;
	}

	public static class CraftSlime extends CraftLivingEntity implements Slime {

		private int size = 1;

		public CraftSlime(Location location) {
			super(location);
		}

		@Override
		public void setSize(int size) {
			this.size = size;
		}
	}

	public static class CraftArmorStand extends CraftLivingEntity implements ArmorStand {

		public CraftArmorStand(Location location) {
			super(location);
		}
	}
}
