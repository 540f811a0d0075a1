/*
 * Each test runs the plug-in in StandInServer. It feeds the server typed lines and compares
 * everything printed with the expected text. Lines are either "name command args" or a lone name,
 * which brings that player online.
 */
package fr.lanvidex.msg;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.bukkit.StandInServer;
import org.junit.Test;

public class CommandMsgTest {

	// Tape les lignes sur l'entree du serveur et rend ce qu'il affiche
	static String run(String... lines) throws Exception {
		// The real streams are saved and then restored in finally. Without this, later tests would
		// read from and print to the replaced streams.
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The last line has no trailing newline, but readLine still returns it, so it still runs.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			// This returns once readLine reaches the end of the byte input.
			StandInServer.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		// The output is decoded as UTF-8, matching the PrintStream, so § and accented text compare
		// byte for byte.
		return bytes.toString("UTF-8");
	}

	@Test
	public void msgThenEachReplies() throws Exception {
		assertEquals("[Alice] §6Message reçu de Bob§7: §dsalut \n[Bob] §eMessage envoyé à Alice§7: §bsalut \n"
				+ "[Bob] §6Message reçu de Carol§7: §dyo \n[Carol] §eMessage envoyé à Bob§7: §byo \n"
				+ "[Bob] §aMessage recu de Alice§c: §dmerci \n[Alice] §aMessage envoye a Bob§7: §bmerci \n"
				+ "[Alice] §aMessage recu de Bob§c: §dok \n[Bob] §aMessage envoye a Alice§7: §bok \n",
				run("Alice", "Bob msg alice salut", "Carol msg Bob yo", "ALICE r merci", "Bob r ok"));
	}

	@Test
	public void msgErrors() throws Exception {
		assertEquals("[Alice] §cTu ne peux pas t'envoyer un message à toi-même !\n[Alice] /msg\n"
				+ "[Alice] §cUtilisation : /msg <joueur> <message>\n[Alice] /msg\n[Alice] §cLe joueur Carol n'est pas connecté\n[Alice] /msg\n",
				run("Alice msg alice hey", "Alice msg Bob", "Alice msg Carol hey"));
	}

	@Test
	public void consoleMsgThenPlayerReplies() throws Exception {
		assertEquals("[Bob] §6Message reçu de CONSOLE§7: §dcoucou \n[CONSOLE] §eMessage envoyé à Bob§7: §bcoucou \n"
				+ "§aMessage reçu de Bob§c: §dok \n[Bob] §6Message envoyé à la console§7: §bok \n",
				run("Bob", "CONSOLE msg Bob coucou", "Bob r ok"));
	}

	@Test
	public void replyErrors() throws Exception {
		// After "Bob quit", the online "Bobby" must not take Bob's place: the reply still reports
		// that Bob disconnected.
		assertEquals("[Alice] §cUtilisation : /r <message>\n[Alice] /r\n[Alice] §cTu n'as personne à qui répondre !\n[Alice] /r\n"
				+ "[Bob] §6Message reçu de Alice§7: §dhi \n[Alice] §eMessage envoyé à Bob§7: §bhi \n"
				+ "[Alice] §cZut, le joueur Bob a déconnecté !\n[Alice] /r\n",
				run("Alice r", "Alice r salut", "Bob", "Alice msg Bob hi", "Bob quit", "Bobby", "Alice r encore"));
	}
}
