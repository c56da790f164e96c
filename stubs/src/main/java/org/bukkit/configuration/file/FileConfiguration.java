// Stand-in for the Bukkit server API, not Bukkit.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfigurationOptions options() {
		return options;
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		// Nothing in this stub fills values, so the file always holds an empty map.
		Files.writeString(file.toPath(), new Yaml().dump(values));
	}
}
