/*
 * Throws two explosive slimes from a gliding player who wears an elytra named "Super Elytra",
 * left-clicks the air and holds a slime ball named "Explosive Slime". The task runs once. It
 * spawns two small, glowing, invulnerable slimes at the player's sides, moving at five times the
 * look direction. It also takes one slime ball and adds 10 to the player's heat in
 * HeatMan.overHeat, shown on the action bar. Twenty ticks later each slime bursts: a power-0
 * explosion, a large explosion particle, then 5 damage to living entities within 3 blocks except
 * armor stands.
 */
package mas.lumios.weapon;

import java.util.ArrayList;
import java.util.List;

import mas.lumios.Main;
import mas.lumios.heatManager.HeatMan;

import net.minecraft.server.v1_11_R1.IChatBaseComponent;
import net.minecraft.server.v1_11_R1.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Slime;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class FireSlime implements Listener {

	static Main pl;

	public FireSlime(Main plugin) {
		pl = plugin;
	}

	@EventHandler
	public void onUse(PlayerInteractEvent e) {
		// Only left clicks into the air trigger a throw.
		if (e.getAction() != Action.LEFT_CLICK_AIR)
			return;
		ItemStack item = e.getPlayer().getInventory().getChestplate();
		// Probe: a missing chestplate or display name throws, and the handler returns.
		try {
			if (item.getItemMeta().getDisplayName().equals("")) {
			}
		} catch (Exception ex) {
			return;
		}
		if (item.getType() != Material.ELYTRA)
			return;
		if (!item.getItemMeta().getDisplayName().equals(ChatColor.YELLOW + "Super Elytra"))
			return;
		final Player p = e.getPlayer();
		if (!p.isGliding())
			return;
		final ItemStack mainHand = e.getPlayer().getInventory().getItemInMainHand();
		if (mainHand.getType() == Material.SLIME_BALL) {
			// Name probe on the held ball: an unnamed slime ball throws here and the handler
			// quits, so plain slime balls never fire.
			try {
				if (mainHand.getItemMeta().getDisplayName().equals("")) {
				}
			} catch (Exception ex) {
				return;
			}
			if (!mainHand.getItemMeta().getDisplayName().equals(ChatColor.YELLOW + "Explosive Slime"))
				return;

			new BukkitRunnable() {
				// The check t >= 1 cancels the task after its first run, so one click throws a
				// single pair.
				double t = 0;

				public void run() {
					float angle = (p.getEyeLocation().getYaw() / 60);
					final Location loc1 = p.getLocation().add(Math.cos(angle), 0, Math.sin(angle));
					final Location loc2 = p.getLocation().subtract(Math.cos(angle), 0, Math.sin(angle));
					Vector looking = p.getEyeLocation().getDirection();

					Slime slime1 = (Slime) p.getWorld().spawnEntity(loc1, EntityType.SLIME);
					slime1.setVelocity(looking.multiply(1));
					slime1.setVelocity(slime1.getVelocity().multiply(5));
					// Size 1 keeps each slime at its smallest.
					slime1.setSize(1);
					slime1.setGlowing(true);
					// Invulnerable keeps the slimes from being killed before they burst.
					slime1.setInvulnerable(true);

					final Slime slime2 = (Slime) p.getWorld().spawnEntity(loc2, EntityType.SLIME);
					slime2.setVelocity(looking.multiply(1));
					slime2.setVelocity(slime2.getVelocity().multiply(5));
					slime2.setSize(1);
					slime2.setGlowing(true);
					slime2.setInvulnerable(true);
					p.getWorld().playSound(p.getLocation(), Sound.ENTITY_SLIME_SQUISH, 1.0f, 2f);

					// One slime ball is spent per pair; the last one clears the hand.
					if (mainHand.getAmount() > 1) {
						mainHand.setAmount(mainHand.getAmount() - 1);
					} else {
						e.setCancelled(true);
						p.getInventory().setItemInMainHand(null);
					}

					// Heat grows by 10 per pair, so four throws from zero reach the 40 shown in
					// the message.
					if (HeatMan.overHeat.containsKey(p))
						HeatMan.overHeat.put(p, HeatMan.overHeat.get(p) + 10);
					else
						HeatMan.overHeat.put(p, 10);
					CraftPlayer player = (CraftPlayer) p;
					IChatBaseComponent cbc = IChatBaseComponent.ChatSerializer
							.a("{\"text\":\"" + "Heat: " + HeatMan.overHeat.get(p) + " / 40\",\"color\":\"red\"}");
					PacketPlayOutChat ppoc = new PacketPlayOutChat(cbc, (byte) 2);
					player.getHandle().playerConnection.sendPacket(ppoc);
					// Runs 20 ticks after the throw, at wherever each slime has landed or drifted
					// by then.
					Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
						@Override
						public void run() {
							// With power 0 the explosion itself adds sound and effect; the 5
							// damage below is what hurts nearby entities.
							slime1.getWorld().createExplosion(slime1.getLocation(), 0);
							slime1.getLocation().getWorld().spawnParticle(Particle.EXPLOSION_HUGE, slime1.getLocation().getX(), slime1.getLocation().getY(), slime1.getLocation().getZ(), 1, 0, 0, 0, 0);
							// The box reaches 3 blocks each way from the slime, and the slime
							// itself is not in the list.
							List<Entity> near1 = slime1.getNearbyEntities(3, 3, 3);							
							ArrayList<LivingEntity> living1 = new ArrayList<LivingEntity>();
							for(Entity entity : near1){
								// The cast throws for entities that are not living, such as items
								// or arrows, and the empty catch skips them.
								try{
									living1.add((LivingEntity)entity);
								}catch(Exception e){}
								// Armor stands pass the cast, so they are taken back out before
								// damage is dealt.
								if(entity instanceof ArmorStand){
									living1.remove(entity);
								}
							}
							// An entity close to both slimes is in both lists and takes 5 damage
							// twice.
							for(LivingEntity livingEntity : living1)
								livingEntity.damage(5);
							
							// 2nd slime
							slime2.getWorld().createExplosion(slime2.getLocation(), 0);
							slime2.getLocation().getWorld().spawnParticle(Particle.EXPLOSION_HUGE, slime2.getLocation().getX(), slime2.getLocation().getY(), slime2.getLocation().getZ(), 1, 0, 0, 0, 0);
							List<Entity> near2 = slime2.getNearbyEntities(3, 3, 3);							
							ArrayList<LivingEntity> living2 = new ArrayList<LivingEntity>();
							// Both slimes are removed here; near2 was gathered before removal, so
							// the second damage pass still uses it.
							slime1.remove();
							slime2.remove();
							for(Entity entity : near2){
								try{
									living2.add((LivingEntity)entity);
								}catch(Exception e){}
								if(entity instanceof ArmorStand){
									living2.remove(entity);
								}
							}
							for(LivingEntity livingEntity : living2)
								livingEntity.damage(5);
						}
					}, 20L);

					t += 1;
					if (t >= 1) {
						this.cancel();
					}

				}
			}.runTaskTimer(pl, 0L, 2L);

		}
	}
}
