// Stand-in for Bukkit's ChatColor: the colours Qualetra uses, and '&' codes turned into '§' codes.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), DARK_RED('4'), GREEN('a'), RED('c'), YELLOW('e'), BOLD('l');
	final char code;
	ChatColor(char code) {
		this.code = code;
	}
	public String toString() {
		return "\u00a7" + code;
	}
	public static String translateAlternateColorCodes(char alt, String text) {
		// Keeps the code's case; Bukkit lowercases it.
		return text.replaceAll("\\Q" + alt + "\\E([0-9a-fk-orA-FK-OR])", "\u00a7$1");
	}
}
