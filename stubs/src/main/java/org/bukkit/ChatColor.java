// Stand-in for the Spigot 1.11 server.
package org.bukkit;

public enum ChatColor {
	/**
	 * Bukkit defines more colors.
	 */
	DARK_RED('4'), GREEN('a'), RED('c'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
