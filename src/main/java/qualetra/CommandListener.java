/*
 * Handles the qualetra command by checking the argument count first and then the configured
 * language. With no arguments it prints an info banner. One argument selects help, reload or a
 * test of the mention sound, and two or more print an invalid-command notice. The language key is
 * read again for each reply: en and es use built-in text, custom reads colour-coded text from
 * named config keys, and any other value sends nothing.
 */
package qualetra;

import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandListener implements CommandExecutor {
	private Main plugin;
	public CommandListener(Main plugin) {
		this.plugin = plugin;
	}
	public Logger log = Bukkit.getLogger();
	/**
	 * Coloured tag put in front of permission, sound and error replies. Help, reload and the
	 * invalid-argument custom text are sent without it.
	 */
	String mentionerprefix = ChatColor.YELLOW + "[" + ChatColor.GREEN + "Qualetra" + ChatColor.YELLOW + "]";
	public boolean onCommand(CommandSender cmds, Command cmd, String label,
			String[] args) {
		// Bukkit only passes commands registered to this executor, but the name is still checked,
		// so any other command is ignored and still reports success.
		if (cmd.getName().equalsIgnoreCase("qualetra")) {
			// The custom language shares the English banner because there are no custom keys for
			// this screen.
			if (args.length == 0) {
				if ((plugin.getConfig().getString("language").equalsIgnoreCase("en")) 
						|| (plugin.getConfig().getString("language").equalsIgnoreCase("custom"))) {
					cmds.sendMessage(ChatColor.RED + "" + ChatColor.BOLD 
							+ "Qualetra V 0.2.0 by PluginAuthor (AuthorPlayer ingame)");
					cmds.sendMessage(ChatColor.AQUA + "/qualetra ? to see plugin usage and commands");
					cmds.sendMessage(ChatColor.YELLOW + "www.youtube.com/user/PluginAuthor");
				} else if (plugin.getConfig().getString("language").equalsIgnoreCase("es")) {
					cmds.sendMessage(ChatColor.RED + "" + ChatColor.BOLD 
							+ "Qualetra V 0.2.0 por PluginAuthor (AuthorPlayer en Minecraft)");
					cmds.sendMessage(ChatColor.AQUA + "/qualetra ? para ver informacion del plugin");
					cmds.sendMessage(ChatColor.YELLOW + "www.youtube.com/user/PluginAuthor");
				}
			} else if (args.length == 1) {
				// "?" must match exactly, while "help" ignores case.
				if ((args[0].equals("?")) || (args[0].equalsIgnoreCase("help"))) {
					if (plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
						cmds.sendMessage(ChatColor.GREEN + "Qualetra is a plugin to notify players when "  
								+ "they are mentioned in chat with a sound");
						cmds.sendMessage("");
						cmds.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Qualetra commands:");
						cmds.sendMessage(ChatColor.GREEN + "/qualetra help");
						cmds.sendMessage(ChatColor.GREEN + "/qualetra reload");
						cmds.sendMessage(ChatColor.GREEN + "/qualetra testsound");
					} else if (plugin.getConfig().getString("language").equalsIgnoreCase("es")) {
						cmds.sendMessage(ChatColor.GREEN + "Qualetra es un plugin para notificar a los "
								+ "jugadores cuando son mencionados con un sonido");
						cmds.sendMessage("");
						cmds.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Comandos de Qualetra");
						cmds.sendMessage(ChatColor.GREEN + "/qualetra help");
						cmds.sendMessage(ChatColor.GREEN + "/qualetra reload");
						cmds.sendMessage(ChatColor.GREEN + "/qualetra testsound");
					} else if (plugin.getConfig().getString("language").equalsIgnoreCase("custom")) {
						// In custom mode the help screen is made entirely from the mentionerhelp
						// list, one chat line per entry, and an empty list sends nothing.
						List<String> mentionerhelpl = plugin.getConfig().getStringList("mentionerhelp");
						for (String mentionerhelp : mentionerhelpl) {
							mentionerhelp = ChatColor.translateAlternateColorCodes('&', mentionerhelp);
							cmds.sendMessage(mentionerhelp);
						}
					}
				} else if (args[0].equalsIgnoreCase("reload")) {
					// Without qualetra.admin the config is not reloaded and only a refusal is
					// sent.
					if (cmds.hasPermission("qualetra.admin")) {
						// The reload runs before the language is read, so the confirmation already
						// uses the language from the freshly loaded file.
						plugin.reloadConfig();
						if (plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
							log.info("Qualetra V 0.3-STABLE is reloading the configuration files!");
							cmds.sendMessage(ChatColor.GREEN + "Qualetra V 1.0-ALPHA is reloading the configuration files!");
						} else if (plugin.getConfig().getString("language").equalsIgnoreCase("es")) {
							log.info("Qualetra V 0.3-STABLE esta recargando la configuracion!");
							cmds.sendMessage(ChatColor.GREEN + "Qualetra V 1.0-ALPHA esta recargando la configuracion!");
						} else if (plugin.getConfig().getString("language").equalsIgnoreCase("custom")) {
							String reload = plugin.getConfig().getString("reload");
							reload = ChatColor.translateAlternateColorCodes('&', reload);
							cmds.sendMessage(reload);
							// The log text is written to the console as it is and, unlike the chat
							// reply, its & codes are not translated.
							String reloadlog = plugin.getConfig().getString("reloadlog");
							log.info(reloadlog);
						}
					} else {
						if (plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
							cmds.sendMessage(mentionerprefix + ChatColor.DARK_RED + " Im sorry,"
								+ " but you don't have the permission to execute this command!");
						} else if (plugin.getConfig().getString("language").equalsIgnoreCase("es")) {
							cmds.sendMessage(mentionerprefix + ChatColor.DARK_RED + " Lo siento, pero no tienes "
									+ "permisos para ejecutar este comando!!");
						} else if (plugin.getConfig().getString("language").equalsIgnoreCase("custom")) {
							String nopermission = plugin.getConfig().getString("nopermission");
							nopermission = ChatColor.translateAlternateColorCodes('&', nopermission);
							cmds.sendMessage(nopermission);
						}
					}
				} else if ((args[0].equals("sound")) || (args[0].equalsIgnoreCase("testsound"))) {
					if (cmds.hasPermission("qualetra.admin")) {
						// The sound is played at the sender's location, so only a player can run
						// the test and console senders get an error instead.
						if (cmds instanceof Player) {
							Player p = (Player)cmds;
							String configsound = plugin.getConfig().getString("sound");
							String soundvolume = plugin.getConfig().getString("soundvolume");
							String soundtone = plugin.getConfig().getString("soundtone");
							// Reads and parses the same three keys as the chat listener, so a bad
							// value fails here the same way, which makes this a quick check of the
							// sound settings.
							p.playSound(p.getLocation(), Sound.valueOf(configsound), Float.valueOf(soundvolume), Float.valueOf(soundtone));
							// These checks are separate ifs rather than else-ifs, but because they
							// compare one value against different strings, at most one of them
							// matches.
							if (plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
								cmds.sendMessage(mentionerprefix + ChatColor.GREEN + " Played sound!");
							}
							if (plugin.getConfig().getString("language").equalsIgnoreCase("es")) {
								cmds.sendMessage(mentionerprefix + ChatColor.GREEN + " Sonido reproducido!");
							}
							if (plugin.getConfig().getString("language").equalsIgnoreCase("custom")) {
								String playsound = plugin.getConfig().getString("playsound");
								playsound = ChatColor.translateAlternateColorCodes('&', playsound);
								// The custom text gets the prefix and a space added in front, so
								// the configured value should not repeat the tag.
								cmds.sendMessage(mentionerprefix + " " + playsound);
							}
						} else {
							if (plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
								cmds.sendMessage(mentionerprefix + ChatColor.RED + " This command cannot be executed by Console!");
							}
							if (plugin.getConfig().getString("language").equalsIgnoreCase("es")) {
								cmds.sendMessage(mentionerprefix + ChatColor.RED + " Este comando no puede ser ejecutado por Consola!");
							}
							if (plugin.getConfig().getString("language").equalsIgnoreCase("custom")) {
								String customerror = plugin.getConfig().getString("onlyplayer");
								customerror = ChatColor.translateAlternateColorCodes('&', customerror);
								cmds.sendMessage(mentionerprefix + " " + customerror);
							}
						}
					} else {
						if (plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
							cmds.sendMessage(mentionerprefix + ChatColor.RED + " You don't have permission!");
						}
						if (plugin.getConfig().getString("language").equalsIgnoreCase("es")) {
							cmds.sendMessage(mentionerprefix + ChatColor.RED + " No tienes permiso!!");
						}
						if (plugin.getConfig().getString("language").equalsIgnoreCase("custom")) {
							String customerror = plugin.getConfig().getString("nopermission");
							customerror = ChatColor.translateAlternateColorCodes('&', customerror);
							cmds.sendMessage(mentionerprefix + " " + customerror);
						}
					}
				}
			} else if (args.length >= 2) {
				if (plugin.getConfig().getString("language").equalsIgnoreCase("en")) {
					cmds.sendMessage(mentionerprefix + ChatColor.RED + " Oops, I think this command is not valid!");
					cmds.sendMessage(mentionerprefix + ChatColor.AQUA + " /qualetra ? for help");
				} else if (plugin.getConfig().getString("language").equalsIgnoreCase("es")) {
					cmds.sendMessage(mentionerprefix + ChatColor.RED + " Creo que este comando no es valido!");
					cmds.sendMessage(mentionerprefix + ChatColor.AQUA + " /qualetra ? para informacion de Qualetra!");
				} else if (plugin.getConfig().getString("language").equalsIgnoreCase("custom")) {
					String novalidarg = plugin.getConfig().getString("novalidarg");
					novalidarg = ChatColor.translateAlternateColorCodes('&', novalidarg);
					cmds.sendMessage(novalidarg);
				}
			}
		}
		// The result is always true, so Bukkit never prints the command's usage text, even when no
		// reply was sent.
		return true;
	}

}
