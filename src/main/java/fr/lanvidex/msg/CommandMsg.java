package fr.lanvidex.msg;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandMsg implements CommandExecutor {

	Main main;

	public CommandMsg(Main main) { 
		this.main = main;
	}


	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

	// Any other command routed here is treated as the reply command.
	if(cmd.getName().equalsIgnoreCase("msg") ){ // Si la commande est /msg
		if(args.length >= 2){ // Si le nombre d'arguments est 2 ou plus grand
			if(sender.getName().equalsIgnoreCase(args[0])){ // Si le joueur s'envoie un message a lui meme
				sender.sendMessage(main.getConfig().getString("messages.soismeme").replace("&", "§")); // Dit au joueur qu'il ne peut pas s'envoyer de message a lui-meme 
				return false;
				
			}
			Player t = Bukkit.getPlayer(args[0]); // Prend le joueur dans les arguments 

			if(t != null){ // Si le joueur entré en argument existe 

				StringBuilder sb = new StringBuilder();
				for (String arg : args) {
				    sb.append(arg + " "); // Construit le message
				} // Fin du "for" qui construit le message
				
				// Drops the recipient name and its following space; the text keeps a trailing
				// space. For args "Bob hi there", the built text is "Bob hi there " and
				// substring(4) gives "hi there ".
				String msg = sb.substring(args[0].length()+1); // Enleve le nom du destinataire du message

				
				t.sendMessage("§6Message reçu de "+sender.getName()+"§7: §d"+msg); // Envoie au joueur le message 
				sender.sendMessage("§eMessage envoyé à "+t.getName()+"§7: §b"+msg); // Envoie au joueur son propre message 
				
					
				// After a /msg both sides point to each other, so either can use reply. Keys are
				// the names from getName(), not the typed argument.
				if(main.map.containsKey(t.getName())){ // Le destinataire pourra repondre a l'expediteur
					main.map.remove(t.getName()); // Enleve l'ancien correspondant du destinataire
				} // Fin du "if destinataire"
					main.map.put(t.getName(), sender.getName());
					

				if(main.map.containsKey(sender.getName())){ // L'expediteur pourra repondre au destinataire
					main.map.remove(sender.getName()); // Enleve l'ancien correspondant de l'expediteur
				} // Fin du if expéditeur"
					main.map.put(sender.getName(), t.getName());
					
					
			return true;
			
			} else { // Si le joueur enregistré entre dans le nom dans les arguments n'existe pas
				sender.sendMessage("§cLe joueur "+args[0]+" n'est pas connecté"); // Dit au joueur que il doit mettre le nom d'un joueur connecté
			} // Fin du else (joueur n'existe pas)
		} else { // si les arguments sont inferieur a 2
			sender.sendMessage(main.getConfig().getString("messages.arguments").replace("&", "§")); // Dit au joueur qu'il doit mettre 2 arguments minimum
			} 
			} else { // Commande reply (/r)
		if(args.length >= 1){
				
			// Reply has no recipient argument, so every argument is part of the message.
			StringBuilder sb = new StringBuilder();
			for (String arg : args) {
			    sb.append(arg + " ");
			}
		
			if(main.map.containsKey(sender.getName())){
				
				// "CONSOLE" as a partner means the last sender was the console, which is not a
				// Player. The reply is printed to standard output instead.
				if(main.map.get(sender.getName()).equals("CONSOLE")){
					
					System.out.println("§aMessage reçu de "+sender.getName()+"§c: §d"+sb.toString());
					sender.sendMessage(main.getConfig().getString("messages.msgconsole").replace("&", "§")+sb.toString());
					
					// Whatever the console had before, it ends up pointing to this sender.
					if(main.map.containsKey("CONSOLE")){
						if(!main.map.get("CONSOLE").equalsIgnoreCase(sender.getName())){
							main.map.remove("CONSOLE");
							main.map.put("CONSOLE", sender.getName());
						} // Fin du "if destinataire est différent de l'expéditeur" 
							
					} // Fin du "if console à déjà un correspondant"
					
					if(!main.map.containsKey("CONSOLE"))
					main.map.put("CONSOLE", sender.getName());
					
					
					return true;
					
				} // Fin du "if le destinataire est 'console'"
				// The stored partner is only a name, so it is looked up again; this is null once
				// that player has left.
				Player t = Bukkit.getPlayerExact(main.map.get(sender.getName()));
				
					if(t != null){
					
						 
					   t.sendMessage("§aMessage recu de "+sender.getName()+"§c: §d"+sb.toString());							
						sender.sendMessage("§aMessage envoye a "+t.getName()+"§7: §b"+sb.toString());
							
						 	
				    	// The target ends up pointing to this sender so it can reply back.
				    	if(main.map.containsKey(t.getName())){ 
				    		if(!main.map.get(t.getName()).equalsIgnoreCase(sender.getName())){
				    		main.map.remove(t.getName());
				    		main.map.put(t.getName(), sender.getName());
				    		} // Fin du "if correspondant est différent de l'expéditeur"
				    	} // Fin du if qui vérifie si le destinataire existe déjà dans la hashmap et va le remplacer par le nouveau messagé
				    	if(!main.map.containsKey(t.getName())) 
				    		main.map.put(t.getName(), sender.getName());
				    	
				    	
				    return true;
				} // Fin du if qui verifie si la cible existe.
					
				sender.sendMessage("§cZut, le joueur "+main.map.get(sender.getName())+" a déconnecté !");// Dit au joueur que son destinataire s'est déconnecté
				return false;
				
			} //Fin du "if a un destinataire"
			sender.sendMessage(main.getConfig().getString("messages.personnes").replace("&", "§"));// Dit au joueur qu'il n'a personne a qui repondre
			return false;
			} // Fin du if à 1 argument ou plus
			sender.sendMessage(main.getConfig().getString("messages.specifier").replace("&", "§")); 
		} // Fin du "utilisation de reply"
	return false;
	}// Fin de la commande onCommand 
	
} // Fin de la class CommandMsg
