/*
 * Checks the plugin end to end on the scripted org.bukkit Server. Each test gets a fresh server in
 * a temporary folder, with Admin (holding ss.use) and Bob joined. It drives commands and events
 * through Server.run and asserts on recorded messages, event cancellation, console commands and
 * Api.isFrozen. Utils.frozen is static and outlives each server, so start empties it before
 * anything else.
 */
package me.s52059150;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import me.s52059150.api.Api;
import me.s52059150.utils.Utils;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SSTest {

    @TempDir
    File folder;
    Server server;
    Player admin, bob;

    @BeforeEach
    void start() throws Exception {
        Utils.frozen.clear();
        // Building the server enables the plugin, which writes config.yml into folder when the
        // file is not there yet.
        server = new Server(folder);
        run("join Admin ss.use", "join Bob");
        admin = server.getPlayer("Admin");
        bob = server.getPlayer("Bob");
    }

    void run(String... lines) throws Exception {
        for (String line : lines)
            server.run(line);
    }

    @Test
    void enableWritesDefaultsOnce() throws Exception {
        assertEquals("  §eSS Activado! ", server.getConsoleSender().messages.get(1));
        File file = new File(folder, "plugins/SS/config.yml");
        assertTrue(new String(Files.readAllBytes(file.toPath())).contains("Ban al Desconectarse: true"));
        // Replacing the file and building a second server on the same folder shows that enabling
        // keeps an existing config.yml instead of rewriting the defaults.
        Files.write(file.toPath(), "Usa: '&cOtro'".getBytes());
        server = new Server(folder);
        run("join Admin ss.use", "as Admin ss");
        assertEquals(asList("§cOtro"), server.getPlayer("Admin").messages);
    }

    @Test
    void freeze() throws Exception {
        run("as Admin ss Bob");
        assertTrue(new Api().isFrozen(bob));
        assertEquals("§cEstas en Revision Por §4Admin", bob.messages.get(1));
        assertEquals(asList("§aAs Puesto en Revision a §cBob"), admin.messages);
    }

    @Test
    void unfreeze() throws Exception {
        run("as Admin ss Bob", "as Admin ss Bob");
        assertFalse(new Api().isFrozen(bob));
        assertEquals("§7Dejaste de Revisar a §cBob", admin.messages.get(1));
    }

    @Test
    void ssRefusals() throws Exception {
        run("as Bob ss Admin", "ss Bob", "as Admin ss", "as Admin ss Nadie", "as Admin ss Bob Nadie");
        assertEquals(asList("§cNo Tienes Permisos"), bob.messages);
        // Console entries before index 3 come from enabling. The refusal is followed by the usage
        // line, which Server adds when onCommand returns false.
        assertEquals(asList("§cSolo Un Jugador Puede Usar Este Comando.", "/ss <nombre>"), server.getConsoleSender().messages.subList(3, 5));
        // There is one reply per command, in run order: no name, an offline name, then two names,
        // which returns false and gets the usage line.
        assertEquals(asList("§cUsa: /ss <nombre>", "§cEse Jugador No Esta Conectado", "/ss <nombre>"), admin.messages);
        assertTrue(Utils.frozen.isEmpty());
    }

    @Test
    void noWalking() throws Exception {
        run("as Admin ss Bob", "move Bob 0 64 0");
        assertEquals(5, bob.messages.size());
        // Server.run applies getTo even when the event is cancelled, so x staying at 0 shows a
        // listener reset the destination. These two moves add nine messages for Bob.
        run("move Bob 3 64 0", "move Admin 3 64 0");
        assertEquals(0, bob.location.getX());
        assertEquals(14, bob.messages.size());
        assertEquals(3, admin.location.getX());
    }

    @Test
    void noDamage() throws Exception {
        run("as Admin ss Bob");
        assertTrue(server.run("hit Bob").isCancelled());
        assertFalse(server.run("hit Admin").isCancelled());
    }

    @Test
    void noDropping() throws Exception {
        run("as Admin ss Bob");
        assertTrue(server.run("drop Bob").isCancelled());
        assertFalse(server.run("drop Admin").isCancelled());
    }

    @Test
    void quitWhileFrozenBansOnlyWhenSet() throws Exception {
        run("as Admin ss Bob", "quit Bob");
        assertTrue(Utils.frozen.isEmpty());
        Main.getInstance().getConfig().set("Ban al Desconectarse", false);
        // The option is read from the in-memory config at quit time. So the second frozen quit and
        // Admin's quit add no command, and the one ban comes from the first quit.
        run("join Bob", "as Admin ss Bob", "quit Bob", "quit Admin");
        assertEquals(asList("ban Bob Desconectarse en Revision"), server.consoleCommands);
    }

    @Test
    void isFrozenOnlyForTheReviewedPlayer() throws Exception {
        run("as Admin ss Bob");
        assertFalse(new Api().isFrozen(admin));
    }

    @Test
    void saveWritesYamlAndPrintsAnIOException() throws Exception {
        File file = new File(folder, "a.yml");
        Main.save(Main.getInstance().getConfig(), file);
        assertTrue(new String(Files.readAllBytes(file.toPath())).contains("Usa: "));
        // Saving onto the folder itself fails with an IOException, which Main.save must handle
        // rather than throw.
        assertDoesNotThrow(() -> Main.save(Main.getInstance().getConfig(), folder));
    }
}
