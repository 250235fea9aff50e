// Stands in for the Bukkit API: a command declared in plugin.yml.
package org.bukkit.command;

public class Command {

    private final String usage;
    private CommandExecutor executor;

    public Command(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    // As on a Bukkit server, false from the executor sends the declared usage too.
    public void execute(CommandSender sender, String label, String[] args) {
        if (!executor.onCommand(sender, this, label, args))
            sender.sendMessage(usage.replace("<command>", label));
    }
}
