/*
 * Lets a queued player withdraw from SupportCMD.support and tells every online holder of
 * support.admin that they left. A player who is not in the queue gets an error instead. Entries in
 * AcceptSupportCMD.supchat are not touched.
 */
package me.melvivan.support.commands;

import me.melvivan.support.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LeaveSupportCMD implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(SupportCMD.support.contains(p)) {
				SupportCMD.support.remove(p);
				// Reached only when the player was queued, so admins hear nothing about players
				// who never asked.
				for(Player sup:Bukkit.getOnlinePlayers()) {
					if(sup.hasPermission("support.admin")) {
						sup.sendMessage(Main.Prefix + "§e" + p.getName() + " §chat die Supportwarteschlange verlassen!");
					}
				}
			}else {
				p.sendMessage(Main.Prefix + "§cDu bist nicht in der Supportwarteschlange!");
			}
		}else {
			sender.sendMessage("Du musst ein Spieler sein!");
		}
		return true;
	}

}
