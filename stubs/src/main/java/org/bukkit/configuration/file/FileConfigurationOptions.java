// Stand-in for the Bukkit server API, not Bukkit.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	/** The plug-in bundles no config.yml, so there are no defaults to copy. */
	public FileConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
