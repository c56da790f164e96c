/*
 * Checks the support plug-in end to end by feeding Runner the same text lines a console user would
 * type and comparing the messages it reports back. Each test starts from a fresh Runner with three
 * players: admin, who holds support.admin, and bob and carl, who hold nothing. Before that, it
 * empties SupportCMD.support and AcceptSupportCMD.supchat and deletes the saved config. The got
 * list collects every received message in order, and run clears it before each batch, so an
 * assertion sees only that batch's output.
 */
package me.melvivan.support;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.melvivan.support.commands.AcceptSupportCMD;
import me.melvivan.support.commands.SupportCMD;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubs.Runner;

/** Drives the plug-in as the stand-in server loads it from target/classes/plugin.yml. */
class SupportTest {

	/**
	 * Receives each line Runner reports as "receiver: message", in the order the messages were
	 * sent.
	 */
	final List<String> got = new ArrayList<>();
	Runner server;

	@BeforeEach
	void enable() throws Exception {
		// These are static fields, so clearing them keeps entries from an earlier test out of this
		// one.
		SupportCMD.support.clear();
		AcceptSupportCMD.supchat.clear();
		// Deleted so that enableRegistersAndSavesConfig shows enabling writes the file anew.
		new File("target/Support/config.yml").delete();
		server = new Runner(new File("target/classes"), got::add);
		server.run("join admin support.admin");
		server.run("join bob");
		server.run("join carl");
	}

	/**
	 * Returns the live got list, not a copy, so a result must be checked before the next run call
	 * clears it.
	 */
	List<String> run(String... lines) throws Exception {
		got.clear();
		for(String line : lines) {
			server.run(line);
		}
		return got;
	}

	/**
	 * Builds the expected line for one plug-in message; for example, to("bob", "x") gives "bob:
	 * §cSupport§8 > x".
	 */
	static String to(String receiver, String message) {
		return receiver + ": §cSupport§8 > " + message;
	}

	@Test
	void enableRegistersAndSavesConfig() {
		// Enabling happened in enable(), so got still holds its output here: exactly one console
		// line.
		assertEquals(List.of("console: §aVersion 1.0§a wurde aktiviert!"), got);
		assertTrue(new File("target/Support/config.yml").isFile());
	}

	@Test
	void supportQueuesOnceAndTellsAdmins() throws Exception {
		assertEquals(List.of(to("admin", "§7Der Spieler §ebob§7 hat eine Frage!"), to("admin", "§7Frage: §e Wie geht das?"),
				to("bob", "§7Deine Supportanfrage wurde gesendet! §c§lBitte bleib online!")), run("bob /support Wie geht das?"));
		// Only the third line of this batch's output is checked.
		assertEquals(to("bob", "§7Du bist §cbereits §7in der Supportwarteschlange!"), run("bob /support nochmal").get(2));
		// A second /support must not queue bob twice.
		assertEquals(1, SupportCMD.support.size());
	}

	@Test
	void acceptStartsChatWithMessage() throws Exception {
		run("bob /support hilfe");
		assertEquals(List.of(to("admin", "§aDu bist nun im SupportChat!"), to("bob", "§aDu bist nun im SupportChat!"),
				to("bob", "§cBenutze §7/supportchat <Nachricht>, um mit dem Supporter zuschreiben"),
				to("bob", "§eadmin§8 > §7 hallo welt")), run("admin /acceptsupport bob hallo welt"));
	}

	@Test
	void supportChatGoesByTheSender() throws Exception {
		run("bob /support hilfe", "admin /acceptsupport bob hi");
		// Both ends of the chat get the line, each labelled with the sender's name, bob.
		assertEquals(List.of(to("admin", "§ebob§8 > §7 hallo"), to("bob", "§ebob§8 > §7 hallo")), run("bob /supportchat hallo"));
		assertEquals(List.of(to("carl", "§cDu musst in der Supportwarteschlange sein!")), run("carl /supportchat hallo"));
		assertEquals(List.of(to("bob", "§cBenutzung §8-> §7/supportchat <Nachricht>")), run("bob /supportchat"));
	}

	@Test
	void leaveAndQuitTakePlayerOutOfQueue() throws Exception {
		// The admin gets the same notice whether bob leaves by command or by quitting.
		List<String> left = List.of(to("admin", "§ebob §chat die Supportwarteschlange verlassen!"));
		run("bob /support hilfe");
		assertEquals(left, run("bob /leavesupport"));
		assertEquals(List.of(to("bob", "§cDu bist nicht in der Supportwarteschlange!")), run("bob /leavesupport"));
		run("bob /support hilfe", "admin /acceptsupport bob hi");
		assertEquals(left, run("quit bob"));
		// Quitting empties the queue but leaves the chat entry in place.
		assertEquals(1, AcceptSupportCMD.supchat.size());
		assertTrue(SupportCMD.support.isEmpty());
		// Once bob is out of the queue, joining and quitting again sends nothing.
		assertEquals(List.of(), run("join bob", "quit bob"));
	}

	@Test
	void commandsRefuseBadRequests() throws Exception {
		// Each of the four commands refuses the console with the same line.
		assertEquals(Collections.nCopies(4, "console: Du musst ein Spieler sein!"),
				run("console /support a", "console /acceptsupport bob a", "console /supportchat a", "console /leavesupport"));
		run("bob /support hilfe");
		// The expected lines follow the six commands in order: missing question, missing message,
		// no permission, unknown player, self, and a player who is not queued.
		assertEquals(List.of(to("bob", "§cBenutzung §8-> §7/support <Frage>"), to("admin", "§cBenutzung §8-> §7/acceptsupport <Name> <Nachricht>"),
				to("carl", "§cKeine Rechte! §8| §esupport.admin"), to("admin", "§cDer Spieler ist nicht mehr online"),
				to("admin", "§cDu kannst dich nicht selber supporten"), to("admin", "§cDer Spieler ist nicht in Supportwarteschlange!")),
				run("bob /support", "admin /acceptsupport bob", "carl /acceptsupport bob hi", "admin /acceptsupport zed hi",
						"admin /acceptsupport admin hi", "admin /acceptsupport carl hi"));
		// None of the refused accepts may open a chat.
		assertTrue(AcceptSupportCMD.supchat.isEmpty());
	}
}
