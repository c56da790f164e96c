/*
 * Puts a player's question into the shared queue that AcceptSupportCMD reads and that
 * LeaveSupportCMD and QuitListener remove from. The question words are joined and shown to every
 * online holder of support.admin. The sender is added only if not already listed, so each player
 * appears at most once.
 */
package me.melvivan.support.commands;

import java.util.ArrayList;

import me.melvivan.support.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SupportCMD implements CommandExecutor{

	private Main plugin;
	
	public SupportCMD(Main main) {
		plugin = main;
	}
	
	public static ArrayList<Player> support = new ArrayList<Player>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			
			if(args.length > 0) {
				
			String frage = "";
			for(int i = 0;i < args.length; i++) {
				frage = frage + " " + args[i];
			}
			// Admins are notified before the duplicate check, so an already queued player still
			// reaches them again.
			for(Player sup:Bukkit.getOnlinePlayers()) {
				if(sup.hasPermission("support.admin")) {
					sup.sendMessage(Main.Prefix + "§7Der Spieler §e" + p.getName() + "§7 hat eine Frage!");
					sup.sendMessage(Main.Prefix + "§7Frage: §e" + frage);
				}
			}
			if(!support.contains(p)) {
				support.add(p);
				p.sendMessage(Main.Prefix + "§7Deine Supportanfrage wurde gesendet! §c§lBitte bleib online!");
			}else {
				p.sendMessage(Main.Prefix + "§7Du bist §cbereits §7in der Supportwarteschlange!");
			}
			}else {
				p.sendMessage(Main.Prefix + "§cBenutzung §8-> §7/support <Frage>");
			}
		}else {
			sender.sendMessage("Du musst ein Spieler sein!");
		}
		return true;
	}

}
