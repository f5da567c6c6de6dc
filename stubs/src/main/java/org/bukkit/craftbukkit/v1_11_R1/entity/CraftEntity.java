// Stand-in for the Spigot 1.11 server.
package org.bukkit.craftbukkit.v1_11_R1.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Fireball;
import org.bukkit.util.Vector;

public class CraftEntity implements Entity {

	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private int fireTicks;
	private boolean glowing;
	boolean invulnerable;

	public CraftEntity(Location location) {
		this.location = location.clone();
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	@Override
	public Vector getVelocity() {
		return velocity.clone();
	}

	@Override
	public void setVelocity(Vector velocity) {
		// Velocity is only stored; unlike on a real server, nothing here moves the entity by it.
		this.velocity = velocity.clone();
	}

	// Entities within the box around this one, not counting itself
	@Override
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<>();
		for (Entity entity : getWorld().getEntities()) {
			Location other = entity.getLocation();
			// Positions are compared here, not bounding boxes as on the real server.
			if (entity != this && Math.abs(other.getX() - location.getX()) <= x && Math.abs(other.getY() - location.getY()) <= y
					&& Math.abs(other.getZ() - location.getZ()) <= z)
				near.add(entity);
		}
		return near;
	}

	@Override
	public int getFireTicks() {
		return fireTicks;
	}

	@Override
	public void setFireTicks(int ticks) {
		// Fire ticks never count down here, unlike on a real server.
		fireTicks = ticks;
	}

	@Override
	public void setGlowing(boolean flag) {
		glowing = flag;
	}

	@Override
	public void setInvulnerable(boolean flag) {
		invulnerable = flag;
	}

	@Override
	public void remove() {
		((CraftWorld) getWorld()).entities.remove(this);
	}

	public static class CraftArrow extends CraftEntity implements Arrow {

		public CraftArrow(Location location) {
			super(location);
		}
	}

	public static class CraftFireball extends CraftEntity implements Fireball {

		private boolean incendiary = true;

		public CraftFireball(Location location) {
			super(location);
		}

		@Override
		public void setIsIncendiary(boolean isIncendiary) {
			incendiary = isIncendiary;
		}
	}
}
