/*
 * Plays a configured sound and sends a notice to each online player whose name appears in a chat
 * message, as long as the sender has the qualetra.mention permission. The sound name, volume,
 * pitch and notice wording are read from the plugin configuration for each match.
 */
package qualetra;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEventListener implements Listener {
	private Main plugin;
	public ChatEventListener(Main plugin) {
		this.plugin = plugin;
	}
	@EventHandler
	public void ChatEvent(AsyncPlayerChatEvent ev) {
		if (ev.getPlayer().hasPermission("qualetra.mention")) {
			for (Player op : Bukkit.getServer().getOnlinePlayers()) {
				// This is a case-sensitive substring test, so the name Bob also matches in
				// "Bobby", and the sender's own name counts as well.
				if (ev.getMessage().contains(op.getName())) {
					String configsound = plugin.getConfig().getString("sound");
					String soundvolume = plugin.getConfig().getString("soundvolume");
					String soundtone = plugin.getConfig().getString("soundtone");
					// An unknown sound name makes Sound.valueOf throw, and non-numeric volume or
					// pitch text makes Float.valueOf throw, so the rest of this message's
					// notifications are skipped.
					op.playSound(op.getLocation(), Sound.valueOf(configsound), Float.valueOf(soundvolume), Float.valueOf(soundtone));
					if (plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
						op.sendMessage(ChatColor.GREEN + "The player " + ChatColor.AQUA + ev.getPlayer().getName() 
								+ ChatColor.GREEN + " mentioned you!");
					} else if (plugin.getConfig().getString("language").equalsIgnoreCase("es")) {
						op.sendMessage(ChatColor.GREEN + "El jugador " + ChatColor.AQUA + ev.getPlayer().getName() 
								+ ChatColor.GREEN + " te ha mencionado!");
					} else if (plugin.getConfig().getString("language").equalsIgnoreCase("custom")) {
						String mention = plugin.getConfig().getString("onmention");
						// Each %qualetra% in the custom text is replaced with the sender's name,
						// and & codes are then turned into colours.
						mention = mention.replaceAll("%qualetra%", ev.getPlayer().getName());
						mention = ChatColor.translateAlternateColorCodes('&', mention);
						op.sendMessage(mention);
					}
				}
			}
		}
	}
}
