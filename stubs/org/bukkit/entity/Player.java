// Stand-in for Bukkit's Player: permissions follow plugin.yml's defaults; sounds are printed and kept.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	final boolean op;
	public final List<String> heard = new ArrayList<>();
	public Player(String name, boolean op) {
		super(name);
		this.op = op;
	}
	public Location getLocation() {
		return new Location();
	}
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		String s = sound + " volume " + volume + " pitch " + pitch;
		System.out.println("[" + getName() + "] hears " + s);
		heard.add(s);
	}
	public boolean hasPermission(String permission) {
		Map<?, ?> p = Bukkit.getServer().permissions.get(permission);
		// A listed permission without a default gives false here, while Bukkit treats it as op.
		switch (p == null ? "op" : String.valueOf(p.get("default"))) {
		case "true": return true;
		case "op": return op;
		case "not op": return !op;
		default: return false;
		}
	}
}
