/*
 * Fires a burst of small fireballs from a gliding player who wears an elytra named "Super Elytra",
 * left-clicks the air and holds fire charges. A task running every 2 ticks spawns two
 * non-incendiary fireballs at the player's sides five times. Each fireball flies along the look
 * direction at triple speed and is removed after 60 ticks. Every volley adds 2 to the player's
 * entry in HeatMan.overHeat and sends the total to the action bar; the click spends one fire
 * charge.
 */
package mas.lumios.weapon;

import mas.lumios.Main;
import mas.lumios.heatManager.HeatMan;

import net.minecraft.server.v1_11_R1.IChatBaseComponent;
import net.minecraft.server.v1_11_R1.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class FireFireCharge implements Listener {

	static Main pl;

	public FireFireCharge(Main plugin) {
		pl = plugin;
	}

	@EventHandler
	public void onUse(PlayerInteractEvent e) {
		// Only a left click into the air counts; clicks on blocks or entities are ignored.
		if (e.getAction() != Action.LEFT_CLICK_AIR)
			return;
		ItemStack item = e.getPlayer().getInventory().getChestplate();
		// Probe: when no chestplate or display name exists the chain throws and the handler
		// returns early.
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
		if (mainHand.getType() == Material.FIREBALL) {

			new BukkitRunnable() {
				// Volley counter; five runs, two ticks apart, give 10 fireballs per click.
				double t = 0;

				public void run() {
					// Both spawn points sit one block out from the player on opposite sides.
					float angle = (p.getEyeLocation().getYaw() / 60);
					final Location loc1 = p.getLocation().add(Math.cos(angle), 0, Math.sin(angle));
					final Location loc2 = p.getLocation().subtract(Math.cos(angle), 0, Math.sin(angle));
					Vector looking = p.getEyeLocation().getDirection();

					Fireball fireball1 = (Fireball) p.getWorld().spawnEntity(loc1, EntityType.SMALL_FIREBALL);
					fireball1.setVelocity(looking.multiply(1));
					fireball1.setVelocity(fireball1.getVelocity().multiply(3));
					// Non-incendiary, so the fireballs do not set fire where they land.
					fireball1.setIsIncendiary(false);

					final Fireball fireball2 = (Fireball) p.getWorld().spawnEntity(loc2, EntityType.SMALL_FIREBALL);
					fireball2.setVelocity(looking.multiply(1));
					fireball2.setIsIncendiary(false);
					fireball2.setVelocity(fireball2.getVelocity().multiply(3));
					p.getWorld().playSound(p.getLocation(), Sound.ENTITY_BLAZE_SHOOT, 1.0f, 2f);

					// Heat grows by 2 per volley, so one click adds 10; a missing entry starts at
					// 2.
					if (HeatMan.overHeat.containsKey(p))
						HeatMan.overHeat.put(p, HeatMan.overHeat.get(p) + 2);
					else
						HeatMan.overHeat.put(p, 2);

					CraftPlayer player = (CraftPlayer) p;
					IChatBaseComponent cbc = IChatBaseComponent.ChatSerializer
							.a("{\"text\":\"" + "Heat: " + HeatMan.overHeat.get(p) + " / 40\",\"color\":\"red\"}");
					// Position 2 places the text on the action bar above the hotbar.
					PacketPlayOutChat ppoc = new PacketPlayOutChat(cbc, (byte) 2);
					player.getHandle().playerConnection.sendPacket(ppoc);
					// Removes both fireballs 60 ticks after spawning if they are still flying.
					Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {

						@Override
						public void run() {
							fireball1.remove();
							fireball2.remove();

						}
					}, 60L);

					t += 1;
					if (t >= 5) {
						this.cancel();
					}

				}
			}.runTaskTimer(pl, 0L, 2L);

			// One fire charge is spent per click no matter how many volleys fire; the last one
			// empties the hand and cancels the event.
			if (mainHand.getAmount() > 1) {
				mainHand.setAmount(mainHand.getAmount() - 1);
			} else {
				e.setCancelled(true);
				p.getInventory().setItemInMainHand(null);
			}

		}
	}
}
