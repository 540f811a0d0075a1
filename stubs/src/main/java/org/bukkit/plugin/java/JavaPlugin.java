// Stand-in for the Bukkit API: the plug-in's base class; its config is the config.yml of its jar.
package org.bukkit.plugin.java;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private FileConfiguration config;

	public void onEnable() {
	}

	public PluginCommand getCommand(String name) {
		return Bukkit.getPluginCommand(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			Map<?, ?> root = new Yaml().load(getClass().getClassLoader().getResourceAsStream("config.yml"));
			config = new FileConfiguration(root);
		}
		return config;
	}
}
