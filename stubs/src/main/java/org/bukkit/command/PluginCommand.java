// Stand-in for the Bukkit server API, not Bukkit.
package org.bukkit.command;

public final class PluginCommand extends Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Hands the command to its executor, as the server does when a sender types it. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		// No permission or usage check, unlike Bukkit.
		return executor.onCommand(sender, this, label, args);
	}
}
