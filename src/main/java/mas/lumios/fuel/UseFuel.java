/*
 * Turns a right-click in the air with Elytra Fuel, made while gliding in the Super Elytra, into a
 * boost along the look direction, uses up one fuel and plays a launch sound. It also flags the
 * player in fuelParticle for 100 ticks so that FuelParticle draws flames during that time.
 */
package mas.lumios.fuel;

import java.util.HashMap;

import mas.lumios.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class UseFuel implements Listener {

	static Main pl;
	
	public UseFuel(Main plugin) {
		pl = plugin;
	}
	
	/**
	 * Keyed by Player, the value is true while the flame trail should show and is set back to
	 * false by a delayed task.
	 */
	public static HashMap<Player, Boolean> fuelParticle = new HashMap<Player, Boolean>();
	
	@EventHandler
	public void onUse(PlayerInteractEvent e) {

		// Player
		Player p = e.getPlayer();

		// On elytra
		if (!p.isGliding()) {
			return;
		}

		@SuppressWarnings("deprecation")

		// Check if chest is elytra
		ItemStack chest = p.getInventory().getChestplate();
		if (chest.getType() != Material.ELYTRA) {
			return;
		}

		// Check item meta
		try {
			// Any exception while reading the display name ends the handler here.
			chest.getItemMeta().getDisplayName().equals("MEOW");
		} catch (Exception ex) {
			return;
		}

		// Check if it is super elytra
		if (!chest.getItemMeta().getDisplayName().equals(ChatColor.YELLOW + "Super Elytra")) {
			return;
		}

		// Check if mainhand is firework
		ItemStack mainhand = p.getInventory().getItemInMainHand();

		try {
			mainhand.getItemMeta().getDisplayName().equals("");
		}
		catch (Exception ex) {
			return;
		}

			if (!mainhand.getItemMeta().getDisplayName().equals(ChatColor.YELLOW + "Elytra Fuel")) {
				return;
			}
		
		// Check if right click air
		if ((e.getAction() != Action.RIGHT_CLICK_AIR)) {
			// With fuel in hand while gliding, any action other than right-clicking air is
			// cancelled and gives no boost.
			e.setCancelled(true);
			return;
		}

		// Velocity is the unit look vector times 5; for example, looking level along +x gives (5,
		// 0, 0).
		p.setVelocity(p.getEyeLocation().getDirection().multiply(5));
		
		if (mainhand.getAmount() > 1) {
			mainhand.setAmount(mainhand.getAmount() - 1);
		}
		else {
			e.setCancelled(true);
			p.getInventory().setItemInMainHand(null);
		}

		p.playSound(p.getLocation(), Sound.ENTITY_FIREWORK_LAUNCH, 100, 1);
		
		fuelParticle.put(p, true);
		
		// Each use schedules its own reset, so the earliest pending reset switches the trail off.
		Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
			@Override
			public void run() {
				fuelParticle.put(p, false);
			}
		}, 100);
		
		
	}

}
