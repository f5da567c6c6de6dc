// Stand-in for the Spigot 1.11 server.
package org.bukkit.command;

public final class PluginCommand extends Command {

	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Always returns true and checks no permission; Bukkit's version returns the executor's
	 * result.
	 */
	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		if (!executor.onCommand(sender, this, commandLabel, args))
			sender.sendMessage(usage.replace("<command>", commandLabel));
		return true;
	}
}
