/*
 * Drives the Qualetra plugin end to end through the Server in the stubs folder and checks what
 * players, the console and the log receive. Each test calls start, which may write config.yml into
 * a temporary folder, builds a Server there, loads the plugin from plugin.yml and joins alice as
 * an operator and bob as a non-operator. Typed lines go through server.handle: "name: /cmd" is a
 * player's command, "name: text" is a chat line, and any other line is a console command.
 */
package qualetra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class QualetraTest {
	/**
	 * JUnit creates a fresh empty folder for each test, so config files never carry over between
	 * tests; within one test, a later start reuses the same folder.
	 */
	@TempDir
	File dir;
	Server server;
	Player alice, bob;

	// Loads the plugin on a new stand-in server, with a config file first where one is given.
	Main start(String config) throws Exception {
		if (config != null) {
			// The path must match the data folder Server.load builds from plugin.yml's name, or
			// the plugin would not see this file.
			File file = new File(dir, "plugins/Qualetra/config.yml");
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), config);
		}
		// A new Server replaces the one Bukkit.getServer returns, and the lines below make fresh
		// alice, bob and console objects, so after a second start the received lists hold only new
		// messages.
		server = new Server(dir);
		Main plugin = (Main) server.load();
		alice = server.join("alice", true);
		bob = server.join("bob", false);
		return plugin;
	}

	@Test
	void enableWritesConfigAndLogsStartAndStop() throws Exception {
		Main plugin = start(null);
		assertTrue(new File(dir, "plugins/Qualetra/config.yml").exists());
		assertTrue(server.logged.contains("Qualetra V 0.3-STABLE is starting!"));
		plugin.onDisable();
		assertTrue(server.logged.contains("Qualetra V 0.3-STABLE was disabled!"));
	}

	@Test
	void infoInEnglishAndSpanish() throws Exception {
		start(null);
		server.handle("qualetra");
		assertEquals(List.of("§c§lQualetra V 0.2.0 by PluginAuthor (AuthorPlayer ingame)",
				"§b/qualetra ? to see plugin usage and commands", "§ewww.youtube.com/user/PluginAuthor"), server.console.received);
		start("language: es");
		server.handle("/qualetra");
		assertEquals("§c§lQualetra V 0.2.0 por PluginAuthor (AuthorPlayer en Minecraft)", server.console.received.get(0));
	}

	@Test
	void helpInEnglishAndCustom() throws Exception {
		start(null);
		server.handle("alice: /qualetra help");
		assertEquals(List.of("§aQualetra is a plugin to notify players when they are mentioned in chat with a sound", "",
				"§c§lQualetra commands:", "§a/qualetra help", "§a/qualetra reload", "§a/qualetra testsound"), alice.received);
		start("language: custom\nmentionerhelp: ['&aone', '&c&ltwo']");
		server.handle("qualetra ?");
		assertEquals(List.of("§aone", "§c§ltwo"), server.console.received);
	}

	@Test
	void reloadTakesUpEditedConfigForOpsOnly() throws Exception {
		start(null);
		server.handle("bob: /qualetra reload");
		assertEquals(List.of("§e[§aQualetra§e]§4 Im sorry, but you don't have the permission to execute this command!"), bob.received);
		// The file is rewritten after the plugin has loaded, so the Spanish reply can only come
		// from the reload reading the disk again.
		Files.writeString(new File(dir, "plugins/Qualetra/config.yml").toPath(), "language: es");
		server.handle("alice: /qualetra reload");
		assertEquals(List.of("§aQualetra V 1.0-ALPHA esta recargando la configuracion!"), alice.received);
	}

	@Test
	void testsoundForOpsInGameOnly() throws Exception {
		start("sound: LEVEL_UP\nsoundvolume: 2\nsoundtone: 0.5");
		server.handle("alice: /qualetra testsound");
		assertEquals(List.of("LEVEL_UP volume 2.0 pitch 0.5"), alice.heard);
		assertEquals(List.of("§e[§aQualetra§e]§a Played sound!"), alice.received);
		server.handle("qualetra sound");
		assertEquals(List.of("§e[§aQualetra§e]§c This command cannot be executed by Console!"), server.console.received);
		server.handle("bob: /qualetra testsound");
		assertEquals(List.of("§e[§aQualetra§e]§c You don't have permission!"), bob.received);
		// bob hears nothing, so the permission refusal comes before any sound is played.
		assertEquals(List.of(), bob.heard);
	}

	@Test
	void twoArgumentsAreNotValid() throws Exception {
		start(null);
		server.handle("bob: /qualetra a b");
		assertEquals("§e[§aQualetra§e]§c Oops, I think this command is not valid!", bob.received.get(0));
	}

	@Test
	void mentionPlaysSoundAndTellsWho() throws Exception {
		start(null);
		server.handle("bob: hello there");
		assertEquals(List.of(), alice.heard);
		server.handle("bob: hi alice");
		// config.yml sets no sound here, so these values come from the default config.yml.
		assertEquals(List.of("ORB_PICKUP volume 1.0 pitch 1.0"), alice.heard);
		assertEquals(List.of("§aThe player §bbob§a mentioned you!"), alice.received);
		assertEquals(List.of(), bob.received);
		start("language: custom\nonmention: '&e%qualetra% said your name'");
		// A name followed by punctuation still counts as a mention, and %qualetra% becomes the
		// speaker's name.
		server.handle("bob: alice?");
		assertEquals(List.of("§ebob said your name"), alice.received);
	}

	@Test
	void setValueKeepsTheValueAndLanguageFallsBackToEnglish() throws Exception {
		Main plugin = start(null);
		Config config = new Config(plugin);
		config.setValue("language", "es");
		assertEquals("es", plugin.getConfig().getString("language"));
		assertTrue(Files.readString(new File(dir, "plugins/Qualetra/config.yml").toPath()).contains("language: es"));
		server.handle("qualetra");
		assertEquals("§c§lQualetra V 0.2.0 por PluginAuthor (AuthorPlayer en Minecraft)", server.console.received.get(0));
		assertEquals("es", config.getLanguage());
		// This sets the value in memory only, without saving; an unknown language makes
		// getLanguage answer en.
		plugin.getConfig().set("language", "fr");
		assertEquals("en", config.getLanguage());
	}
}
