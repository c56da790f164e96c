/*
 * Lets a player with support.admin accept a queued player by name and open a support chat with
 * them. The checks run in order: the sender must be a player, hold the permission, and give a name
 * plus a message, and the target must be online, not the sender, and in SupportCMD.support. Only
 * then are both players added to supchat and the target gets the opening message. Accepting leaves
 * the target in SupportCMD.support, and accepting again adds both players to supchat once more.
 */
package me.melvivan.support.commands;

import java.util.ArrayList;

import me.melvivan.support.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AcceptSupportCMD implements CommandExecutor{

	/**
	 * Shared with SupportChatCMD; holds both sides of every accepted chat, and QuitListener removes
	 * a leaving player.
	 */
	public static ArrayList<Player> supchat = new ArrayList<>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("support.admin")) {
				// The name plus at least one message word is required; the joined message opens the
				// support chat.
				if(args.length > 1) {
					String message = "";
					// Each word after the name gets a leading space, so args [Steve, hi, there]
					// build " hi there".
					for(int i = 1; i < args.length; i++) {
						message = message + " " + args[i];
					}
					String targetname = args[0];
					Player target = Bukkit.getPlayer(targetname);
					if(target != null) {
						if(target != p) {
							if(SupportCMD.support.contains(target)) {
								// Both sides go into the single list that SupportChatCMD checks
								// and broadcasts to.
								supchat.add(target);
								supchat.add(p);
								p.sendMessage(Main.Prefix + "§aDu bist nun im SupportChat!");
								target.sendMessage(Main.Prefix + "§aDu bist nun im SupportChat!");
								target.sendMessage(Main.Prefix + "§cBenutze §7/supportchat <Nachricht>, um mit dem Supporter zuschreiben");
								target.sendMessage(Main.Prefix + "§e" + p.getName() + "§8 > §7" + message);
							}else {
								p.sendMessage(Main.Prefix + "§cDer Spieler ist nicht in Supportwarteschlange!");
							}
						}else {
							p.sendMessage(Main.Prefix + "§cDu kannst dich nicht selber supporten");
						}
					}else {
						p.sendMessage(Main.Prefix + "§cDer Spieler ist nicht mehr online");
						return true;
					}
				}else {
					p.sendMessage(Main.Prefix + "§cBenutzung §8-> §7/acceptsupport <Name> <Nachricht>");
				}
			}else {
				p.sendMessage(Main.Prefix + "§cKeine Rechte! §8| §esupport.admin");
			}
		}else {
			sender.sendMessage("Du musst ein Spieler sein!");
		}
		return true;
	}

}
