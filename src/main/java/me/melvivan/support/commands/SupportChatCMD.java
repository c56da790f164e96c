/*
 * Relays a message from a player in AcceptSupportCMD.supchat to every online player in that list,
 * the sender included. All accepted chats share one list, so each message reaches every current
 * support chat participant.
 */
package me.melvivan.support.commands;

import me.melvivan.support.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SupportChatCMD implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(AcceptSupportCMD.supchat.contains(p)) {
				if(args.length > 0) {
					String message = "";
					// Args [hi, there] become " hi there", so the shown line carries a space right
					// after the separator.
					for(int i=0;i<args.length;i++) {
						message = message + " " + args[i];
					}
					for(Player suphelp:Bukkit.getOnlinePlayers()) {
						if(AcceptSupportCMD.supchat.contains(suphelp)) {
							suphelp.sendMessage(Main.Prefix + "§e" + p.getName() + "§8 > §7" + message);
						}
					}
				}else {
					p.sendMessage(Main.Prefix + "§cBenutzung §8-> §7/supportchat <Nachricht>");
				}
			}else {
				p.sendMessage(Main.Prefix + "§cDu musst in der Supportwarteschlange sein!");
			}
		}else {
			sender.sendMessage("Du musst ein Spieler sein!");
		}
		return true;
	}
	
}
