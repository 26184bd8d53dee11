// Stand-in for Bukkit's CommandSender, and the console itself: it has every permission, prints and keeps what it is sent.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
	final String name;
	public final List<String> received = new ArrayList<>();
	public CommandSender(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
		received.add(message);
	}
	public boolean hasPermission(String permission) {
		return true;
	}
}
