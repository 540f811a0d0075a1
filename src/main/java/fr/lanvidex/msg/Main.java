package fr.lanvidex.msg;

import java.util.HashMap;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	HashMap<String, String> map = new HashMap<String, String>(); // Nom -> nom du dernier correspondant

	@Override
	public void onEnable() {
		CommandMsg executor = new CommandMsg(this);
		getCommand("msg").setExecutor(executor); // Commande /msg
		getCommand("r").setExecutor(executor); // Commande reply
	}
}
