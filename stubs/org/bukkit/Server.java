// Stands in for a Bukkit server, with no Minecraft behind it: it loads the plug-in named in plugin.yml
// and drives it from console lines (see README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * In Bukkit, Server is an interface implemented by the server software; here it is a class that
 * reads plugin.yml and loads the plug-in itself.
 */
public class Server {

    final Logger logger = Logger.getLogger("Minecraft");
    final PluginManager pluginManager = new PluginManager();
    final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final PrintStream out;
    private final ConsoleCommandSender console;
    private final JavaPlugin plugin;

    // Loads and enables the plug-in, with its data folder under pluginsFolder.
    @SuppressWarnings("unchecked")
    public Server(File pluginsFolder, PrintStream out) throws Exception {
        this.out = out;
        console = out::println;
        Bukkit.server = this;
        Map<String, Object> description;
        try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
        for (Map.Entry<String, Map<String, String>> entry : declared.entrySet())
            commands.put(entry.getKey(), new Command(entry.getValue().get("usage")));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(pluginsFolder, (String) description.get("name")), commands);
        plugin.onEnable();
    }

    // join NAME DISPLAYNAME [PERMISSION ...], chat NAME MESSAGE..., NAME /COMMAND ARGS... or /COMMAND ARGS...
    public void line(String line) throws Throwable {
        String[] words = line.trim().split(" ");
        if (words[0].equals("join")) {
            players.put(words[1], new Player(words[1], words[2], Arrays.asList(words).subList(3, words.length), out));
        } else if (words[0].equals("chat")) {
            Player player = players.get(words[1]);
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(line.trim().split(" ", 3)[2]);
            // The event is fired on the calling thread and cannot be cancelled, unlike Bukkit's
            // asynchronous, cancellable chat event.
            pluginManager.callEvent(event);
            out.println("<" + player.getDisplayName() + "> " + event.getMessage());
        } else if (words[0].startsWith("/")) {
            command(console, words);
        } else if (words.length > 1 && words[1].startsWith("/")) {
            command(players.get(words[0]), Arrays.copyOfRange(words, 1, words.length));
        } else
            out.println("Unknown line: " + line);
    }

    private void command(CommandSender sender, String[] words) {
        String label = words[0].substring(1);
        Command command = commands.get(label);
        if (command == null)
            sender.sendMessage("Unknown command: " + label);
        else
            command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
            try {
                server.line(line);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // onDisable runs only after "stop" or the end of input.
        server.plugin.onDisable();
    }
}
