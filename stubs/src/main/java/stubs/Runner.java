// Stand-in for the server's part, not a server: loads the plug-in that plugin.yml names, enables it, then
// reads lines "join <name> [permission...]", "<name> /<command> [words...]" ("console" is the console) and
// "quit <name>", and prints each message a player or the console receives as "<receiver>: <message>".
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Runner implements PluginManager {

	private final Consumer<String> out;
	private final List<Listener> listeners = new ArrayList<>();
	private final JavaPlugin plugin;

	/** Loads and enables the plug-in in the given jar or class folder; received messages go to out. */
	public Runner(File jar, Consumer<String> out) throws Exception {
		this.out = out;
		Bukkit.players.clear();
		Bukkit.pluginManager = this;
		Bukkit.console = new Console();
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Runner.class.getClassLoader());
		String main = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml")).getMain();
		plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Runner server = new Runner(new File(args[0]), System.out::println);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) {
			server.run(line);
		}
	}

	/** Does what one input line asks for. */
	public void run(String line) throws Exception {
		String[] w = line.trim().split("\\s+");
		if(w.length > 1 && w[0].equals("join")) {
			Bukkit.players.put(w[1].toLowerCase(), new OnlinePlayer(w[1], Arrays.asList(w).subList(2, w.length)));
		}else if(w.length > 1 && w[0].equals("quit") && Bukkit.getPlayer(w[1]) != null) {
			PlayerQuitEvent event = new PlayerQuitEvent(Bukkit.getPlayer(w[1]));
			for(Listener listener : listeners) {
				for(Method method : listener.getClass().getMethods()) {
					if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
						method.invoke(listener, event);
					}
				}
			}
			Bukkit.players.remove(w[1].toLowerCase());
		}else {
			CommandSender sender = w[0].equals("console") ? Bukkit.getConsoleSender() : Bukkit.getPlayer(w[0]);
			// Only names declared in plugin.yml are found; aliases, which Bukkit also resolves,
			// are not.
			PluginCommand command = w.length > 1 && w[1].startsWith("/") ? plugin.getCommand(w[1].substring(1).toLowerCase()) : null;
			if(sender == null || command == null) {
				out.accept("server: unknown player, command or line: " + line);
			}else {
				// The executor's result is dropped, whereas Bukkit shows the command's usage text
				// when it returns false.
				command.execute(sender, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
			}
		}
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	private class Sender implements CommandSender {

		private final String name;
		private final List<String> permissions;

		Sender(String name, List<String> permissions) {
			this.name = name;
			this.permissions = permissions;
		}

		public String getName() {
			return name;
		}

		public boolean hasPermission(String permission) {
			return permissions.contains(permission);
		}

		public void sendMessage(String message) {
			out.accept(name + ": " + message);
		}
	}

	private class OnlinePlayer extends Sender implements Player {

		OnlinePlayer(String name, List<String> permissions) {
			super(name, permissions);
		}
	}

	private class Console extends Sender implements ConsoleCommandSender {

		Console() {
			// This console holds no permission, unlike the Bukkit console, which passes every
			// permission check.
			super("console", List.of());
		}
	}
}
