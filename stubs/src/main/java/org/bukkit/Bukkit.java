// Stand-in for the Bukkit server API, not Bukkit.
package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	/** Set by stubs.Runner; players by lower-case name. */
	public static final Map<String, Player> players = new LinkedHashMap<>();
	public static PluginManager pluginManager;
	public static ConsoleCommandSender console;

	public static Player getPlayer(String name) {
		// Only an exact name matches here, unlike Bukkit, whose getPlayer also matches a name
		// prefix.
		return players.get(name.toLowerCase());
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return players.values();
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static ConsoleCommandSender getConsoleSender() {
		return console;
	}
}
