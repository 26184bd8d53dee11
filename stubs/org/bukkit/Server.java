// Stand-in for a Bukkit server, and the start: loads the plugin from its plugin.yml and takes typed lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final File folder;
	final Logger log = Logger.getAnonymousLogger();
	public final List<String> logged = new ArrayList<>();
	public final CommandSender console = new CommandSender("CONSOLE");
	public Map<String, Map<?, ?>> permissions;
	final Map<String, Player> players = new LinkedHashMap<>();
	final PluginManager manager = new PluginManager();
	JavaPlugin plugin;

	public Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
		log.setUseParentHandlers(false);
		log.addHandler(new Handler() {
			public void publish(LogRecord r) {
				System.out.println("[" + r.getLevel() + "] " + r.getMessage());
				logged.add(r.getMessage());
			}
			public void flush() {
			}
			public void close() {
			}
		});
	}
	public PluginManager getPluginManager() {
		return manager;
	}
	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}
	@SuppressWarnings("unchecked")
	public JavaPlugin load() throws Exception {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		permissions = (Map<String, Map<?, ?>>) yml.get("permissions");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + yml.get("name")), ((Map<String, ?>) yml.get("commands")).keySet());
		plugin.onEnable();
		return plugin;
	}
	public Player join(String name, boolean op) {
		Player p = new Player(name, op);
		players.put(name, p);
		log.info(name + " joined the game");
		return p;
	}
	public void handle(String line) throws Exception {
		String[] w = line.trim().split(" +");
		int i = line.indexOf(": ");
		Player p = i < 0 ? null : players.get(line.substring(0, i));
		if (w[0].equals("join")) {
			join(w[1], w.length > 2 && w[2].equals("op"));
		} else if (p == null) {
			dispatch(console, line);
		} else if (line.startsWith("/", i + 2)) {
			dispatch(p, line.substring(i + 3));
		} else {
			String text = line.substring(i + 2);
			log.info("<" + p.getName() + "> " + text);
			// Bukkit fires this event off the main thread and then sends the chat to every
			// recipient; this stub calls listeners on the calling thread and only logs the text,
			// so no player receives the chat line itself.
			manager.callEvent(new AsyncPlayerChatEvent(p, text));
		}
	}
	void dispatch(CommandSender sender, String line) {
		String[] w = line.trim().replaceFirst("^/", "").split(" +");
		PluginCommand c = plugin.getCommand(w[0].toLowerCase());
		if (c == null) {
			sender.sendMessage("Unknown command");
		} else {
			// The executor's false result is dropped here, whereas Bukkit would then send the
			// command's plugin.yml usage text, if any.
			c.execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
		}
	}
	public static void main(String[] args) throws Exception {
		Server s = new Server(new File("."));
		s.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				s.handle(line);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		s.plugin.onDisable();
	}
}
