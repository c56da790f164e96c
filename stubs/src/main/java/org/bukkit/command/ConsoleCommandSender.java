// Stand-in for the Bukkit server API, not Bukkit.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
