/*
 * Plugin entry point. On enable it registers the chat listener, writes the default config if none
 * exists, binds the qualetra command to its executor, logs a start message in the configured
 * language and starts Metrics. On disable it logs a matching message.
 */
package qualetra;

import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * Both listeners are built while the plugin object is constructed and keep a reference to it,
	 * but they only read its config later, when events or commands arrive.
	 */
	CommandListener listener = new CommandListener(this);
	public Logger log = Bukkit.getLogger();
	public ChatEventListener eventos = new ChatEventListener(this);
	public void onEnable() {
		getServer().getPluginManager().registerEvents(eventos, this);
		// This has to run before the language is read below, so a first start finds the key in the
		// copied default file.
		saveDefaultConfig();
		getCommand("qualetra").setExecutor(listener);
		if (getConfig().getString("language").equalsIgnoreCase("en")) {
			log.info("Qualetra V 0.3-STABLE is starting!");
		} else if (getConfig().getString("language").equalsIgnoreCase("es")) {
			log.info("Qualetra V 0.3-ESTABLE se esta iniciando!");
		} else if (getConfig().getString("language").equalsIgnoreCase("custom")) {
			log.info(getConfig().getString("mentionerenable"));
		}
		// An IOException from Metrics is only logged, so the plugin stays enabled without it.
		try {
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {
			log.warning("Metrics failed to start for Qualetra. Nothing to worry.");
		}
	}
	
	public void onDisable() {
		 if (getConfig().getString("language").equalsIgnoreCase("en")) {
			 log.info("Qualetra V 0.3-STABLE was disabled!");
		} else if (getConfig().getString("language").equalsIgnoreCase("es")) {
			log.info("Qualetra V 0.3-ESTABLE ha sido desactivado!");
		} else if (getConfig().getString("language").equalsIgnoreCase("custom")) {
			log.info(getConfig().getString("mentionerdisable"));
		}
	}

}
