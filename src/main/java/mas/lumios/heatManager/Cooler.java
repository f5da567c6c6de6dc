/*
 * Lowers a player's heat in HeatMan.overHeat with cold items, either on demand or passively. onUse
 * handles a right-click in the air while gliding in the Super Elytra: ice, packed ice, a water
 * bucket or a snow block in the main hand removes 30, 40, 20 or 10 heat, clears fire, and is used
 * up. passiveCool is called from the heat task and does the same with off-hand ice, packed ice or
 * snow, but only while heat is above 40, and then also heals 2 health.
 */
package mas.lumios.heatManager;

import mas.lumios.Main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Cooler implements Listener{

	static Main pl;
	
	public Cooler(Main plugin) {
		pl = plugin;
	}
	
	@EventHandler
	public void onUse(PlayerInteractEvent e) {
		
		// Event click air
		if (e.getAction() != Action.RIGHT_CLICK_AIR) {
			return;
		}

		// Check if elytra super elytra
		ItemStack item = e.getPlayer().getInventory().getChestplate();
		// Reading the display name first means a missing meta or name ends the handler before the
		// type and name checks.
		try {
			item.getItemMeta().getDisplayName().equals("");
		} catch (Exception ex) {
			return;
		}
		if (item.getType() != Material.ELYTRA) {
			return;
		}
		
		if (!item.getItemMeta().getDisplayName().equals(ChatColor.YELLOW + "Super Elytra")) {
			return;
		}
		
		Player p = e.getPlayer();
		
		if (!p.isGliding())
		{
			return;
		}
		
		ItemStack mainHand = e.getPlayer().getInventory().getItemInMainHand();
		
		// Players with no heat entry are skipped; HeatMan removes the entry once heat reaches 0.
		if (!HeatMan.overHeat.containsKey(p)) {
			return;
		}
			
		// Ice
		if (mainHand.getType() == Material.ICE) {
			HeatMan.overHeat.put(p, HeatMan.overHeat.get(p) - 30);
			p.setFireTicks(0);
			// One item is used per click; when a single item is left, the hand is cleared and the
			// event cancelled.
			if (mainHand.getAmount() > 1) {
				mainHand.setAmount(mainHand.getAmount() - 1);
			}
			else {
				e.setCancelled(true);
				p.getInventory().setItemInMainHand(null);
			}
		}
		// Packed ice
		else if (mainHand.getType() == Material.PACKED_ICE) {
			HeatMan.overHeat.put(p, HeatMan.overHeat.get(p) - 40);
			p.setFireTicks(0);
			if (mainHand.getAmount() > 1) {
				mainHand.setAmount(mainHand.getAmount() - 1);
			}
			else {
				e.setCancelled(true);
				p.getInventory().setItemInMainHand(null);
			}
		}
		// Water Bucket
		else if (mainHand.getType() == Material.WATER_BUCKET) {
			HeatMan.overHeat.put(p, HeatMan.overHeat.get(p) - 20);
			p.setFireTicks(0);
			// The water bucket is not counted down; it becomes one empty bucket.
			p.getInventory().setItemInMainHand(new ItemStack(Material.BUCKET));
		}
		
		// Snow block
		else if (mainHand.getType() == Material.SNOW_BLOCK) {
			HeatMan.overHeat.put(p, HeatMan.overHeat.get(p) - 10);
			p.setFireTicks(0);
			if (mainHand.getAmount() > 1) {
				mainHand.setAmount(mainHand.getAmount() - 1);
			}
			else {
				e.setCancelled(true);
				p.getInventory().setItemInMainHand(null);
			}
		}
		// Heat is clamped at 0; for example, 25 heat minus 30 for ice gives -5, which is stored as
		// 0.
		if (HeatMan.overHeat.get(p) < 0) {
			HeatMan.overHeat.put(p, 0);
		}
	}
	
	public static void passiveCool(Player p) {
		
		// Check if elytra super elytra
		ItemStack item = p.getInventory().getChestplate();
		try {
			item.getItemMeta().getDisplayName().equals("");
		} catch (Exception ex) {
			return;
		}
		if (item.getType() != Material.ELYTRA) {
			return;
		}
		
		if (!item.getItemMeta().getDisplayName().equals(ChatColor.YELLOW + "Super Elytra")) {
			return;
		}
		
		if (!p.isGliding())
		{
			return;
		}
		
		ItemStack passive = p.getInventory().getItemInOffHand();
		
		if (!HeatMan.overHeat.containsKey(p)) {
			return;
		}
		
		// Passive cooling acts only above 40; for example, 45 heat with a snow block in the off
		// hand drops to 35, and later calls do nothing until heat climbs above 40 again.
		if (HeatMan.overHeat.get(p) <= 40) {
			return;
		}
		
		// Ice
		if (passive.getType() == Material.ICE) {
			HeatMan.overHeat.put(p, HeatMan.overHeat.get(p) - 30);
			p.setFireTicks(0);
			if (passive.getAmount() > 1) {
				passive.setAmount(passive.getAmount() - 1);
			}
			else {
				p.getInventory().setItemInOffHand(null);
			}
		}
		// Packed ice
		else if (passive.getType() == Material.PACKED_ICE) {
			HeatMan.overHeat.put(p, HeatMan.overHeat.get(p) - 40);
			p.setFireTicks(0);
			if (passive.getAmount() > 1) {
				passive.setAmount(passive.getAmount() - 1);
			}
			else {
				p.getInventory().setItemInOffHand(null);
			}
		}
		// Snow block
		else if (passive.getType() == Material.SNOW_BLOCK) {
			HeatMan.overHeat.put(p, HeatMan.overHeat.get(p) - 10);
			p.setFireTicks(0);
			if (passive.getAmount() > 1) {
				passive.setAmount(passive.getAmount() - 1);
			}
			else {
				p.getInventory().setItemInOffHand(null);
			}
		}
		else {
			// Any other off-hand item ends the method here, so the sound, particles and healing
			// follow only a use.
			return;
		}
		p.playSound(p.getLocation(), Sound.ENTITY_GUARDIAN_ATTACK, 10, 2);
		Location loc = p.getEyeLocation();
		p.getWorld().spawnParticle(Particle.SNOW_SHOVEL, loc.getX(), loc.getY(), loc.getZ(), 300, 1, 1, 1, 1);
		// Heals 2 but caps at max health; for example, 19 of 20 becomes 20, not 21.
		if (p.getHealth() + 2 <= p.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue()) {
			p.setHealth(p.getHealth() + 2);
		}
		else {
			p.setHealth(p.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue());
		}
		
	}
}
