// Stand-in for the Spigot 1.11 server.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
