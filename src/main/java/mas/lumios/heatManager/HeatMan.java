package mas.lumios.heatManager;

import java.util.HashMap;

import mas.lumios.Main;

import net.minecraft.server.v1_11_R1.IChatBaseComponent;
import net.minecraft.server.v1_11_R1.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class HeatMan {

	public static Main pl;
	
	public HeatMan(Main plugin) {
		pl = plugin;
	}

	/**
	 * Heat per player, keyed by the Player object. Only players that already have an entry are
	 * processed, and an entry is removed when its heat reaches 0.
	 */
	public static HashMap<Player, Integer> overHeat = new HashMap<Player, Integer>();
	
	public static void Heat() {
		Bukkit.getScheduler().scheduleSyncRepeatingTask(pl, new Runnable() {
			@Override
			public void run() {
				
				// Loop for all online players
				for(Player p : Bukkit.getOnlinePlayers()) {
					
					// Check if player has super elytra
					ItemStack item = p.getInventory().getChestplate();
					
					// Check item meta
					try {
						item.getItemMeta().getDisplayName().equals("");
					} catch (Exception ex) {
						continue;
					}
					
					// Check if item is elytra
					if (item.getType() != Material.ELYTRA) {
						continue;
					}
					
					// Check if elytra is super elytra
					if (!item.getItemMeta().getDisplayName().equals(ChatColor.YELLOW + "Super Elytra")) {
						continue;
					}
					
					// Check if player is in the hashmap
					if (!overHeat.containsKey(p)) {
						continue;
					}
					
					// If heat is > 0
					if (overHeat.get(p) > 0) {
						
						// At 40 or more, each run deals 2 damage, shows a warning title and sets
						// 20 fire ticks.
						if (overHeat.get(p) >= 40) {
							p.damage(2);
							p.sendTitle("", ChatColor.DARK_RED + "Warning: Elytra Over Heat");
							p.setFireTicks(20);
						}
						
						// A chat packet of type 2 shows in the action bar. This cast ties the code
						// to CraftBukkit v1_11_R1.
						CraftPlayer player = (CraftPlayer) p;
						// The shown value is taken before this run's decay.
						IChatBaseComponent cbc = IChatBaseComponent.ChatSerializer.a("{\"text\":\"Heat: " + overHeat.get(p) + " / 40\",\"color\":\"green\"}");
						PacketPlayOutChat ppoc = new PacketPlayOutChat(cbc, (byte)2);
						player.getHandle().playerConnection.sendPacket(ppoc);
						
						// Heat drops by 1 per run, then takes at most one block adjustment. The
						// block the player is in is checked before the block below, and the first
						// match wins. For example, 20 over packed ice gives 20 minus 1 minus 15,
						// which is 4.
						overHeat.put(p, overHeat.get(p) - 1);
						
						// If block is water
						if (p.getLocation().getBlock().getType() == Material.STATIONARY_WATER) {
							overHeat.put(p, overHeat.get(p) - 5);
						}
						
						// If block is lava
						else if (p.getLocation().getBlock().getType() == Material.STATIONARY_LAVA) {
							overHeat.put(p, overHeat.get(p) + 10);
						}
						
						// If block under is ice
						else if (p.getLocation().subtract(0, 1, 0).getBlock().getType() == Material.ICE) {
							overHeat.put(p, overHeat.get(p) - 10);
						}
						
						// If block under is packed ice
						else if (p.getLocation().subtract(0, 1, 0).getBlock().getType() == Material.PACKED_ICE) {
							overHeat.put(p, overHeat.get(p) - 15);
						}
						
						// If block under is prismarine
						else if (p.getLocation().subtract(0, 1, 0).getBlock().getType() == Material.PRISMARINE) {
							overHeat.put(p, overHeat.get(p) - 3);
						}
						
						// If block under is snow block
						else if (p.getLocation().subtract(0, 1, 0).getBlock().getType() == Material.SNOW_BLOCK) {
							overHeat.put(p, overHeat.get(p) - 5);
						}
						
						// If block under is magma block
						else if (p.getLocation().subtract(0, 1, 0).getBlock().getType() == Material.MAGMA) {
							overHeat.put(p, overHeat.get(p) + 2);
						}
						
						if (overHeat.get(p) < 0) {
							overHeat.put(p, 0);
						}
						
						// This runs after the clamp and sees the updated heat.
						Cooler.passiveCool(p);

					}
					// If heat is 0
					else if (overHeat.get(p) == 0) {
						CraftPlayer player = (CraftPlayer) p;
						IChatBaseComponent cbc = IChatBaseComponent.ChatSerializer.a("{\"text\":\"Heat: 0 / 40\",\"color\":\"green\"}");
						PacketPlayOutChat ppoc = new PacketPlayOutChat(cbc, (byte)2);
						player.getHandle().playerConnection.sendPacket(ppoc);
						overHeat.remove(p);
					}
				}
			}
		}, 0, 10);
	}
}
