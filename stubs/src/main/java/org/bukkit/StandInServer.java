// Stand-in for a Bukkit server: loads the plug-in that plugin.yml names, then runs the lines typed on
// standard input, each "<name> <command> <arguments...>". CONSOLE is the console; any other name is a
// player, online from its first line until "<name> quit". What a sender is sent prints as "[name] message".
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	static class Sender implements CommandSender {
		final String name;

		Sender(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void sendMessage(String message) {
			System.out.println("[" + name + "] " + message);
		}
	}

	static class OnlinePlayer extends Sender implements Player {
		OnlinePlayer(String name) {
			super(name);
		}
	}

	public static void main(String[] args) throws Exception {
		Map<?, ?> description = new Yaml().load(StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
		Bukkit.players.clear();
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			Bukkit.commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
		}
		((JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance()).onEnable();
		CommandSender console = new Sender("CONSOLE");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			if (words[0].isEmpty()) {
				continue;
			}
			String key = words[0].toLowerCase();
			if (words.length > 1 && words[1].equals("quit")) {
				Bukkit.players.remove(key);
				continue;
			}
			CommandSender sender = words[0].equals("CONSOLE") ? console : Bukkit.players.computeIfAbsent(key, k -> new OnlinePlayer(words[0]));
			if (words.length == 1) {
				continue;
			}
			PluginCommand command = Bukkit.getPluginCommand(words[1]);
			if (command == null) {
				sender.sendMessage("Unknown command: " + words[1]);
			} else {
				command.execute(sender, words[1], Arrays.copyOfRange(words, 2, words.length));
			}
		}
	}
}
