// Stand-in for the Bukkit server API, not Bukkit.
package org.bukkit.event;

public interface Listener {
}
