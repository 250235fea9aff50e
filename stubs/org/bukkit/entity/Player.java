// Stands in for the Bukkit API: an online player; what is sent to it prints as "[to NAME] message".
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.List;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final String name;
    private final String displayName;
    private final List<String> permissions;
    private final PrintStream out;

    public Player(String name, String displayName, List<String> permissions, PrintStream out) {
        this.name = name;
        this.displayName = displayName;
        this.permissions = permissions;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        out.println("[to " + name + "] " + message);
    }
}
