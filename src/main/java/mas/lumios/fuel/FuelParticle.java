/*
 * Runs a task every tick that draws two flame particles beside each online player whose flag in
 * UseFuel.fuelParticle is true; pl must be set before particle is called, because the scheduler
 * needs it.
 */
package mas.lumios.fuel;

import mas.lumios.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class FuelParticle implements Listener{
	
	public static Main pl;
	
	public FuelParticle(Main plugin) {
		pl = plugin;
	}
	
	
	@EventHandler
	public static void particle(){
		
		Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
			@Override
			public void run() {
				for (Player p : Bukkit.getOnlinePlayers()) {
					if (UseFuel.fuelParticle.containsKey(p)) {
						if (UseFuel.fuelParticle.get(p) == true) {
							// The yaw divided by 60 is used as a radian angle, and the two points
							// mirror each other one block either side of the feet; for example,
							// yaw 0 gives offsets (+1,0,0) and (-1,0,0).
							float angle = p.getEyeLocation().getYaw() / 60;
							Location loc1 = p.getLocation().add(Math.cos(angle), 0, Math.sin(angle));
							Location loc2 = p.getLocation().subtract(Math.cos(angle), 0, Math.sin(angle));
							p.getWorld().spawnParticle(Particle.FLAME, loc1.getX(), loc1.getY(), loc1.getZ(), 1, 0, 0, 0, 0);
							p.getWorld().spawnParticle(Particle.FLAME, loc2.getX(), loc2.getY(), loc2.getZ(), 1, 0, 0, 0, 0);
						}
					}
				}
			}
		}, 0, 1);
	}

}
