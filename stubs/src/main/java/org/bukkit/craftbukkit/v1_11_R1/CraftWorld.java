// Stand-in for the Spigot 1.11 server.
package org.bukkit.craftbukkit.v1_11_R1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftEntity.CraftArrow;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftEntity.CraftFireball;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftLivingEntity.CraftArmorStand;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftLivingEntity.CraftSlime;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public final class CraftWorld implements World {

	private final String name;
	private final Map<List<Integer>, Material> blocks = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();

	public CraftWorld(String name) {
		this.name = name;
	}

	// Set blocks keep their type; the rest is bedrock up to y 0 and air above
	public class CraftBlock implements Block {

		private final List<Integer> position;

		CraftBlock(int x, int y, int z) {
			position = Arrays.asList(x, y, z);
		}

		@Override
		public Material getType() {
			return blocks.getOrDefault(position, position.get(1) <= 0 ? Material.BEDROCK : Material.AIR);
		}

		@Override
		public void setType(Material type) {
			blocks.put(position, type);
		}
	}

	@Override
	public Block getBlockAt(int x, int y, int z) {
		return new CraftBlock(x, y, z);
	}

	@Override
	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	@Override
	public Entity spawnEntity(Location loc, EntityType type) {
		// Any type but arrow, small fireball or slime becomes an armor stand here, unlike Bukkit.
		Entity entity = type == EntityType.ARROW ? new CraftArrow(loc) : type == EntityType.SMALL_FIREBALL ? new CraftFireball(loc)
				: type == EntityType.SLIME ? new CraftSlime(loc) : new CraftArmorStand(loc);
		entities.add(entity);
		return entity;
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		CraftServer.show("sound %s: %s", name, sound);
	}

	@Override
	public void spawnParticle(Particle particle, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ, double extra) {
		CraftServer.show("particle %s %d at %.1f %.1f %.1f", particle, count, x, y, z);
	}

	@Override
	public boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
		// Neither blocks nor entities are affected here, unlike Bukkit, and setFire and
		// breakBlocks are ignored.
		CraftServer.show("explosion %.1f at %.1f %.1f %.1f", power, x, y, z);
		return true;
	}

	@Override
	public boolean createExplosion(Location loc, float power) {
		return createExplosion(loc.getX(), loc.getY(), loc.getZ(), power, false, true);
	}
}
