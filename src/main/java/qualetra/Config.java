/*
 * Wraps access to the plugin configuration. getLanguage returns the stored language only if it is
 * en, es or custom, and otherwise returns en. setValue writes a key, saves the file and then
 * reloads it.
 */
package qualetra;

public class Config {
	private Main plugin;
	public Config(Main plugin) {
		this.plugin = plugin;
	}
	public Config() {
		
	}
	public String getLanguage() {
		String language = plugin.getConfig().getString("language");
		plugin.log.severe("DEBUG" + language);
		if ( (language.equalsIgnoreCase("en")) || 
				(language.equalsIgnoreCase("es")) || 
				(language.equalsIgnoreCase("custom")) ) {
				return language;
			} else {
			return "en";
		}
	}
	public void setValue(String path, String value) {
		plugin.getConfig().set(path, value);
		plugin.saveConfig();
		plugin.reloadConfig();
	}

}
