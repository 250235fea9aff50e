/*
 * Drives the plug-in through the stub Server inside a temporary folder, feeding it console lines
 * and comparing everything printed to one buffer, or the written config file, with expected text.
 * Each test builds a fresh Server, whose constructor reads plugin.yml and enables the plug-in. A
 * config written before start is therefore read at load, while one written after start takes
 * effect only through a reload command.
 */
package dradafen.highlights;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each job through the server stand-in: plugin.yml, Highlights.onEnable, then its listener and command.
 */
public class HighlightsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private Server start(String... lines) throws Throwable {
        // Autoflush is on, and chat lines and player messages all go to the same buffer, in order.
        Server server = new Server(folder.getRoot(), new PrintStream(out, true, "UTF-8"));
        for (String line : lines)
            server.line(line);
        return server;
    }

    private File config() {
        // The data folder is the plugins folder plus the name in plugin.yml, so this path assumes
        // that name is Highlights.
        return new File(folder.getRoot(), "Highlights/Config.yml");
    }

    private void writeConfig(String color, boolean nicknames) throws Exception {
        config().getParentFile().mkdirs();
        // Writes a one-line flow map, e.g. writeConfig("RED", true) gives "Highlight: {Color: RED,
        // After-Color: WHITE, Enable-For-Nicknames: true}".
        Files.write(config().toPath(), ("Highlight: {Color: " + color + ", After-Color: WHITE, Enable-For-Nicknames: "
                + nicknames + "}").getBytes(UTF_8));
    }

    private String printed() throws Exception {
        return out.toString("UTF-8");
    }

    @Test
    public void enableWritesDefaultConfig() throws Throwable {
        start();
        assertEquals("Highlight:\n  Color: RED\n  After-Color: WHITE\n  Enable-For-Nicknames: false\n",
                new String(Files.readAllBytes(config().toPath()), UTF_8));
    }

    @Test
    public void chatColoursOnlineNames() throws Throwable {
        // Alex's message is printed under display name Al, and only the online name Steve is
        // coloured: §c is RED (ordinal 12) and §f is WHITE (ordinal 15) in the stub ChatColor.
        start("join Steve Stevie", "join Alex Al", "chat Alex hi Steve!", "chat Alex hi nobody");
        assertEquals("<Al> hi \u00a7cSteve\u00a7f!\n<Al> hi nobody\n", printed());
    }

    @Test
    public void chatColoursNicknamesWhenEnabled() throws Throwable {
        writeConfig("RED", true);
        // With nicknames enabled, the display name Stevie is matched as well.
        start("join Steve Stevie", "chat Steve I am Stevie");
        assertEquals("<Stevie> I am \u00a7cStevie\u00a7f\n", printed());
    }

    @Test
    public void playerReload() throws Throwable {
        // The word after Steve's display name is a permission granted to him; Alex gets none.
        Server server = start("join Steve Stevie highlights.reload", "join Alex Al");
        writeConfig("GREEN", false);
        server.line("Steve /highlights reload");
        server.line("chat Alex hi Steve");
        server.line("Steve /highlights");
        server.line("Steve /highlights Reload");
        server.line("Alex /highlights reload");
        // The bare command and the capitalised "Reload" each produce the usage line, and Alex's
        // attempt adds nothing to the output.
        assertEquals("[to Steve] \u00a7cConfig has been reloaded\n<Al> hi \u00a7aSteve\u00a7f\n"
                + "[to Steve] Usage: /highlights [reload]\n[to Steve] Usage: /highlights [reload]\n", printed());
    }

    @Test
    public void consoleReload() throws Throwable {
        Server server = start("join Steve Stevie");
        writeConfig("GREEN", false);
        server.line("/highlights reload");
        server.line("chat Steve hi Steve");
        // The console reload prints nothing, and the next chat already uses GREEN (§a).
        assertEquals("<Stevie> hi \u00a7aSteve\u00a7f\n", printed());
    }

    @Test
    public void unknownColourThrows() throws Throwable {
        writeConfig("PINK", false);
        Server server = start("join Steve Stevie");
        // The unknown colour fails only when a chat is handled, not at start, because the
        // handler's exception is rethrown by the stub PluginManager.
        assertThrows(IllegalArgumentException.class, () -> server.line("chat Steve hi Steve"));
    }

}
