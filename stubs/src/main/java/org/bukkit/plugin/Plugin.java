// Stand-in for the Bukkit server API, not Bukkit.
package org.bukkit.plugin;

public interface Plugin {
}
