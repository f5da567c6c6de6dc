/*
 * When a player with a heat entry dies at 40 heat or more, it swaps in an overheat death message
 * and sets off a size-2 explosion that neither burns nor breaks blocks; the heat entry then resets
 * to 0.
 */
package mas.lumios.deathMsg;

import mas.lumios.heatManager.HeatMan;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class OverHeatDeath implements Listener{

	@EventHandler 
	public void onDeath(PlayerDeathEvent e) {
		
		Player p = e.getEntity();
		
		if (HeatMan.overHeat.containsKey(p)) {
			if (HeatMan.overHeat.get(p) >= 40) {
				e.setDeathMessage(p.getName() + " failed to handle the heat"); 
				p.getWorld().createExplosion(p.getLocation().getX(), p.getLocation().getY(), p.getLocation().getZ(), 2, false, false);
			}
			HeatMan.overHeat.put(p, 0);
		}
		
	}
}
