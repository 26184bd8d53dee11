// Stand-in for Bukkit's FileConfiguration: a YAML file's top-level keys, with the jar's file behind them.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<String, Object> values = new LinkedHashMap<>();
	final Map<String, Object> defaults;
	public FileConfiguration(File file, InputStream defaults) throws IOException {
		if (file.exists()) {
			values = new Yaml().load(Files.readString(file.toPath()));
		}
		this.defaults = new Yaml().load(defaults);
	}
	Object get(String path) {
		// Keys are looked up only at top level, unlike Bukkit, where a dotted path reaches into
		// nested sections.
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}
	public String getString(String path) {
		Object v = get(path);
		return v == null ? null : v.toString();
	}
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List<?> l) {
			for (Object o : l) {
				list.add(String.valueOf(o));
			}
		}
		return list;
	}
	public void set(String path, Object value) {
		values.put(path, value);
	}
	public void save(File file) throws IOException {
		Files.writeString(file.toPath(), new Yaml().dump(values));
	}
}
