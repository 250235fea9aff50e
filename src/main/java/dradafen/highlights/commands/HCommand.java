/*
 * Handles the highlights command: a single "reload" argument makes the plugin reread its
 * configuration, and any other argument count or word gets a usage reply. Players need the
 * highlights.reload permission. The console needs none, and its usage text goes to standard output
 * rather than back to the sender.
 */
package dradafen.highlights.commands;

import dradafen.highlights.main.Highlights;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class HCommand implements CommandExecutor {

    private final Highlights plugin;

    public HCommand(Highlights plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("highlights.reload")) {
                // Exactly one argument is accepted, and the comparison is case-sensitive, so
                // "Reload" falls through to the usage reply.
                if (args.length == 1) {
                    if (args[0].equals("reload")) {
                        plugin.getConfiguration().reloadConfig();
                        Highlights.logger.info("[Highlights] Config has been reloaded");
                        player.sendMessage(ChatColor.RED + "Config has been reloaded");
                    } else
                        player.sendMessage("Usage: /highlights [reload]");
                } else
                    player.sendMessage("Usage: /highlights [reload]");
            }
        } else if (sender instanceof ConsoleCommandSender) {
            if (args.length == 1) {
                if (args[0].equals("reload")) {
                    plugin.getConfiguration().reloadConfig();
                    Highlights.logger.info("[Highlights] Config has been reloaded");
                } else
                    System.out.println("Usage: /highlights [reload]");
            } else
                System.out.println("Usage: /highlights [reload]");
        }
        // Every branch returns true, so Bukkit never prints the command's own usage message. This
        // includes a player lacking the permission, who gets no reply at all.
        return true;
    }

}
