/*
 * Plugin entry point that, on enable, binds the four support commands to their executors and
 * registers QuitListener. It then writes the default config to disk and logs the plugin version to
 * the console.
 */
package me.melvivan.support.main;

import me.melvivan.support.commands.AcceptSupportCMD;
import me.melvivan.support.commands.LeaveSupportCMD;
import me.melvivan.support.commands.SupportCMD;
import me.melvivan.support.commands.SupportChatCMD;
import me.melvivan.support.listeners.QuitListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	public Plugin main;
	
	/**
	 * Shared by every command and QuitListener as the start of each chat message.
	 */
	public static String Prefix = "§cSupport§8 > ";
	
	public void onEnable() {
		
		registerCommands();
		registerEvents();
		loadConfig();
		
		main = this;
		
		Bukkit.getConsoleSender().sendMessage("§aVersion " + getDescription().getVersion() + "§a wurde aktiviert!");
	}
	
	public void onDisable() {
		
		
	}
	
	public void loadConfig() {
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	public void registerEvents() {
		PluginManager pm = Bukkit.getPluginManager();
		
		pm.registerEvents(new QuitListener(), this);
	}
	
	public void registerCommands() {
		// Each command name must be declared in plugin.yml; otherwise getCommand returns null and
		// setExecutor throws during enable.
		getCommand("support").setExecutor(new SupportCMD(this));
		getCommand("acceptsupport").setExecutor(new AcceptSupportCMD());
		getCommand("supportchat").setExecutor(new SupportChatCMD());
		getCommand("leavesupport").setExecutor(new LeaveSupportCMD());
	}
	
}
