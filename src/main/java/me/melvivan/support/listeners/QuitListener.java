package me.melvivan.support.listeners;

import me.melvivan.support.commands.AcceptSupportCMD;
import me.melvivan.support.commands.SupportCMD;
import me.melvivan.support.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Drops a leaving player from the support chat and queue and tells the admins who are still online.
 */
public class QuitListener implements Listener{

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		AcceptSupportCMD.supchat.removeIf(p::equals);
		if(SupportCMD.support.contains(p)) {
			SupportCMD.support.remove(p);
			for(Player sup:Bukkit.getOnlinePlayers()) {
				if(sup.hasPermission("support.admin")) {
					sup.sendMessage(Main.Prefix + "§e" + p.getName() + " §chat die Supportwarteschlange verlassen!");
				}
			}
		}else {
			return;
		}
	}
	
}
