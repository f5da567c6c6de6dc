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
		if (e.getAction() != Action.LEFT_CLICK_AIR)
			return;
		ItemStack item = e.getPlayer().getInventory().getChestplate();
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
			try {
				if (mainHand.getItemMeta().getDisplayName().equals("")) {
				}
			} catch (Exception ex) {
				return;
			}
			if (!mainHand.getItemMeta().getDisplayName().equals(ChatColor.YELLOW + "Explosive Slime"))
				return;

			new BukkitRunnable() {
				double t = 0;

				public void run() {
					float angle = (p.getEyeLocation().getYaw() / 60);
					final Location loc1 = p.getLocation().add(Math.cos(angle), 0, Math.sin(angle));
					final Location loc2 = p.getLocation().subtract(Math.cos(angle), 0, Math.sin(angle));
					Vector looking = p.getEyeLocation().getDirection();

					Slime arrow1 = (Slime) p.getWorld().spawnEntity(loc1, EntityType.SLIME);
					arrow1.setVelocity(looking.multiply(1));
					arrow1.setVelocity(arrow1.getVelocity().multiply(5));
					arrow1.setSize(1);
					arrow1.setGlowing(true);
					arrow1.setInvulnerable(true);

					final Slime arrow2 = (Slime) p.getWorld().spawnEntity(loc2, EntityType.SLIME);
					arrow2.setVelocity(looking.multiply(1));
					arrow2.setVelocity(arrow2.getVelocity().multiply(5));
					arrow2.setSize(1);
					arrow2.setGlowing(true);
					arrow2.setInvulnerable(true);
					p.getWorld().playSound(p.getLocation(), Sound.ENTITY_SLIME_SQUISH, 1.0f, 2f);

					if (mainHand.getAmount() > 1) {
						mainHand.setAmount(mainHand.getAmount() - 1);
					} else {
						e.setCancelled(true);
						p.getInventory().setItemInMainHand(null);
					}

					if (HeatMan.overHeat.containsKey(p))
						HeatMan.overHeat.put(p, HeatMan.overHeat.get(p) + 10);
					else
						HeatMan.overHeat.put(p, 10);
					CraftPlayer player = (CraftPlayer) p;
					IChatBaseComponent cbc = IChatBaseComponent.ChatSerializer
							.a("{\"text\":\"" + "Heat: " + HeatMan.overHeat.get(p) + " / 40\",\"color\":\"red\"}");
					PacketPlayOutChat ppoc = new PacketPlayOutChat(cbc, (byte) 2);
					player.getHandle().playerConnection.sendPacket(ppoc);
					Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
						@Override
						public void run() {
							arrow1.getWorld().createExplosion(arrow1.getLocation(), 0);
							arrow1.getLocation().getWorld().spawnParticle(Particle.EXPLOSION_HUGE, arrow1.getLocation().getX(), arrow1.getLocation().getY(), arrow1.getLocation().getZ(), 1, 0, 0, 0, 0);
							List<Entity> near1 = arrow1.getNearbyEntities(3, 3, 3);							
							ArrayList<LivingEntity> living1 = new ArrayList<LivingEntity>();
							for(Entity entity : near1){
								try{
									living1.add((LivingEntity)entity);
								}catch(Exception e){}
								if(entity instanceof ArmorStand){
									living1.remove(entity);
								}
							}
							for(LivingEntity livingEntity : living1)
								livingEntity.damage(5);
							
							// 2nd slime
							arrow2.getWorld().createExplosion(arrow2.getLocation(), 0);
							arrow2.getLocation().getWorld().spawnParticle(Particle.EXPLOSION_HUGE, arrow2.getLocation().getX(), arrow2.getLocation().getY(), arrow2.getLocation().getZ(), 1, 0, 0, 0, 0);
							List<Entity> near2 = arrow2.getNearbyEntities(3, 3, 3);							
							ArrayList<LivingEntity> living2 = new ArrayList<LivingEntity>();
							arrow1.remove();
							arrow2.remove();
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
