/*
 * Handles a command that gives the calling player an elytra named Super Elytra in yellow, and
 * rejects console and other non-player senders with a red message.
 */
package mas.lumios.commands;

import mas.lumios.ItemConfiguration;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Handler_betterelytra implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Only players have an inventory
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use this command!");
			// Returning true tells Bukkit the command was handled, so it prints no usage text.
			return true;
		}

		Player p = (Player) sender;

		// Super elytra
		ItemStack elytra = new ItemStack(Material.ELYTRA);
		ItemConfiguration.nameItem(elytra, ChatColor.YELLOW + "Super Elytra");
		p.getInventory().addItem(elytra);
		p.sendMessage(ChatColor.GREEN + "You have been given a Super Elytra!");
		return true;
	}
}
