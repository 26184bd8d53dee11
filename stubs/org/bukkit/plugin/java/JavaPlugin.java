// Stand-in for Bukkit's JavaPlugin: a plugin's server, data folder, commands and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	Server server;
	File folder;
	FileConfiguration config;
	final Map<String, PluginCommand> commands = new HashMap<>();
	public void init(Server server, File folder, Set<String> commands) {
		this.server = server;
		this.folder = folder;
		for (String c : commands) {
			// Aliases from plugin.yml are not registered, unlike Bukkit, where they reach the same
			// command.
			this.commands.put(c, new PluginCommand(c));
		}
	}
	public void onEnable() {
	}
	public void onDisable() {
	}
	public Server getServer() {
		return server;
	}
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}
	public void reloadConfig() {
		try {
			config = new FileConfiguration(new File(folder, "config.yml"), getClass().getResourceAsStream("/config.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	public void saveConfig() {
		try {
			getConfig().save(new File(folder, "config.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	public void saveDefaultConfig() {
		File file = new File(folder, "config.yml");
		try {
			if (!file.exists()) {
				folder.mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
