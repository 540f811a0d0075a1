// Stand-in for the Bukkit API: the online players and the commands of the stand-in server.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;

public final class Bukkit {

	static final Map<String, Player> players = new HashMap<>(); // by lower-case name
	static final Map<String, PluginCommand> commands = new HashMap<>();

	public static Player getPlayer(String name) { // the shortest online name that starts with the given one
		String found = null;
		for (String key : players.keySet()) {
			if (key.startsWith(name.toLowerCase()) && (found == null || key.length() < found.length())) {
				found = key;
			}
		}
		return players.get(found);
	}

	public static Player getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}

	public static PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}
}
