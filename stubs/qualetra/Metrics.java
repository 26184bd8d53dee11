// Stand-in for the MCStats Metrics class: its stats server is gone, so it sends nothing.
package qualetra;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	public Metrics(JavaPlugin plugin) throws IOException {
	}
	public void start() {
	}
}
