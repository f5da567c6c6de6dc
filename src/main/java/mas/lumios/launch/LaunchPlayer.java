/*
 * Lets a player wearing an elytra named "Super Elytra" charge a launch by sneaking near the
 * ground, then fling forward and upward on release. Each sneak toggle starts a per-tick task.
 * While the player keeps sneaking, the task adds one to the player's entry in the shared
 * chargeupTime map, plays a rising note, draws sparks and shows a green/red bar title. The same
 * handler then reads that count. Under 20 it drops the charge; otherwise it sets a velocity whose
 * upward part grows with the count, clears the entry and calls setGlide.
 */
package mas.lumios.launch;

import java.util.HashMap;

import mas.lumios.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class LaunchPlayer implements Listener{

	/**
	 * Plugin handle set by the constructor; the scheduler calls in onLaunch and setGlide need it,
	 * so an instance must be built before either runs.
	 */
	static Main pl;
	
	public LaunchPlayer(Main plugin) {
		pl = plugin;
	}
	
	/**
	 * Counted ticks of charge per player, shared between the handler and its tasks; an entry
	 * exists only from the first counted tick until a launch or a cancel removes it.
	 */
	public static HashMap<Player, Integer> chargeupTime = new HashMap<Player, Integer>();
	
	@EventHandler
	public void onLaunch(PlayerToggleSneakEvent e){
		
		Player p = e.getPlayer();
		ItemStack chest = p.getInventory().getChestplate();
		// Probe only: with no chestplate worn the call throws, and the handler quits here instead
		// of failing further down.
		try{
			if(chest.getType().equals("")){}
		}catch(Exception ex){
			return;
		}
		if(chest.getType() != Material.ELYTRA)
			return;
		// Same probe for the item's display name: any exception in the chain ends the handler.
		try{
			if(chest.getItemMeta().getDisplayName().equals("MEOW")){}
		}catch(Exception ex){
			return;
		}
		if(!chest.getItemMeta().getDisplayName().equals(ChatColor.YELLOW + "Super Elytra"))
			return;
			
		new BukkitRunnable() {
			
			// Note pitch, raised by 0.01 each counted tick; from 0.6 it passes 1.6 after about 100
			// ticks, which ends the task and shows the full bar.
			float count = 0.6f;
			
			@SuppressWarnings("deprecation")
			@Override
			public void run() {
				
				if(p.isSneaking()){
					// Steps down one block at a time from the feet while the block is air and
					// still within 2 blocks; if no solid block turns up that close, the tick is
					// skipped, so charge only builds near the ground.
					Location ground = p.getLocation();
					while(ground.getBlock().getType() == Material.AIR && p.getLocation().distance(ground) <= 2)
						ground.setY(ground.getBlockY() - 1);
					if(p.getLocation().distance(ground) > 2)
						return;
					p.playSound(p.getLocation(), Sound.BLOCK_NOTE_HARP, 1, count);
					// Two spark points one block to either side of the player, mirrored through
					// the player's position and raised 0.3 above the feet.
					float angle = (p.getEyeLocation().getYaw() / 60);
					Location loc1 = p.getLocation().add(Math.cos(angle), 0, Math.sin(angle));
					Location loc2 = p.getLocation().subtract(Math.cos(angle), 0, Math.sin(angle));
					loc1.setY(loc1.getY() + 0.3);
					loc2.setY(loc2.getY() + 0.3);
					p.getWorld().spawnParticle(Particle.FIREWORKS_SPARK, loc1.getX(), loc1.getY(), loc1.getZ(), 1, 0, 0, 0, 0.1);
					p.getWorld().spawnParticle(Particle.FIREWORKS_SPARK, loc2.getX(), loc2.getY(), loc2.getZ(), 1, 0, 0, 0, 0.1);
					
					// The bar title changes once per 20 ticks: two green segments at 20, three at
					// 40, four at 60, five at 80 and 100.
					if(chargeupTime.containsKey(p)){
						chargeupTime.put(p, chargeupTime.get(p) + 1);
						if((chargeupTime.get(p) % 20 == 0) && (chargeupTime.get(p) >= 20)){
							if(chargeupTime.get(p) < 40)
								p.sendTitle("", ChatColor.GREEN + "||" + ChatColor.RED + "||||");
							else if(chargeupTime.get(p) < 60)
								p.sendTitle("", ChatColor.GREEN + "|||" + ChatColor.RED + "|||");
							else if(chargeupTime.get(p) < 80)
								p.sendTitle("", ChatColor.GREEN + "||||" + ChatColor.RED + "||");
							else if(chargeupTime.get(p) <= 100)
								p.sendTitle("", ChatColor.GREEN + "|||||" + ChatColor.RED + "|");
						}	
					}else{
						// The first counted tick starts the entry at 1 and shows one green
						// segment.
						chargeupTime.put(p, 1);
						p.sendTitle("", ChatColor.GREEN + "|" + ChatColor.RED + "|||||");
					}
					count += 0.01;
					if(count > 1.6){
						this.cancel();
						p.sendTitle("", ChatColor.GREEN + "||||||");
					}
					
				}else{
					this.cancel();
				}
				
			}
		}.runTaskTimer(pl, 0L, 1L);
		
		// Runs right after scheduling, before the new task's first tick, so it sees the count
		// built up by the task from the earlier toggle; with no entry there is nothing to launch.
		if(!chargeupTime.containsKey(p))
			return;
		// Fewer than 20 ticks, one second at 20 ticks per second, counts as a cancelled charge and
		// clears the entry.
		if(chargeupTime.get(p) < 20){
			chargeupTime.remove(p);
			p.sendTitle("", ChatColor.DARK_RED + "Charge Up Cancled");
			return;
		}
				
		// Every tier keeps a horizontal push of three times the look direction and picks the
		// upward speed by count. For example, 45 ticks fails < 40, passes < 60 and gets Y = 2.
		// Counts from 80 to 140 get 4, and anything higher gets 5.
		if(chargeupTime.get(p) < 40){
			p.setVelocity(p.getEyeLocation().getDirection().multiply(3).setY(1));
			p.playSound(p.getLocation(), Sound.ENTITY_FIREWORK_LAUNCH, 10.0f, 0.8f);
			chargeupTime.remove(p);
			setGlide(p);
			return;
		}
		if(chargeupTime.get(p) < 60){
			p.setVelocity(p.getEyeLocation().getDirection().multiply(3).setY(2));
			p.playSound(p.getLocation(), Sound.ENTITY_FIREWORK_LAUNCH, 10.0f, 0.8f);
			chargeupTime.remove(p);
			setGlide(p);
			return;
		}
		if(chargeupTime.get(p) < 80){
			p.setVelocity(p.getEyeLocation().getDirection().multiply(3).setY(3));
			p.playSound(p.getLocation(), Sound.ENTITY_FIREWORK_LAUNCH, 10.0f, 0.8f);
			chargeupTime.remove(p);
			setGlide(p);
			return;
		}
		if(chargeupTime.get(p) <= 140){
			p.setVelocity(p.getEyeLocation().getDirection().multiply(3).setY(4));
			p.playSound(p.getLocation(), Sound.ENTITY_FIREWORK_LAUNCH, 10.0f, 0.8f);
			chargeupTime.remove(p);
			setGlide(p);
			return;
		}
		p.setVelocity(p.getEyeLocation().getDirection().multiply(3).setY(5));
		p.playSound(p.getLocation(), Sound.ENTITY_FIREWORK_LAUNCH, 10.0f, 0.8f);
		chargeupTime.remove(p);
		setGlide(p);

		
	}
	
	/**
	 * Schedules setGliding(true) on the main thread 10 ticks after the call, using the plugin
	 * handle set by a constructor.
	 */
	public static void setGlide(Player p){
		Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
			
			@Override
			public void run() {
				p.setGliding(true);
				
			}
		}, 10);
	}
	
	
	
	
}
