// Stand-in for the Bukkit server API, not Bukkit.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final FileConfiguration config = new FileConfiguration();

	public void onEnable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/** Null for a name that plugin.yml does not declare, as on a server. */
	public PluginCommand getCommand(String name) {
		if(!description.getCommands().containsKey(name)) {
			return null;
		}
		return commands.computeIfAbsent(name, n -> new PluginCommand());
	}

	public FileConfiguration getConfig() {
		return config;
	}

	/** Writes config.yml into the data folder, the folder named after the plug-in beside its jar. */
	public void saveConfig() {
		try {
			File jar = new File(getClass().getProtectionDomain().getCodeSource().getLocation().toURI());
			config.save(new File(new File(jar.getParentFile(), description.getName()), "config.yml"));
		}catch(Exception e) {
			// Throws, unlike Bukkit, which logs the failure and goes on.
			throw new IllegalStateException("Could not save config", e);
		}
	}
}
