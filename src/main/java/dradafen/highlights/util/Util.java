/*
 * Detects and colours online player names in chat text, reading from Config whether display names
 * count and which colours to use.
 */
package dradafen.highlights.util;

import dradafen.highlights.main.Highlights;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Util {

    private final Highlights plugin;

    public Util(Highlights plugin) {
        this.plugin = plugin;
    }


    /**
     * Returns true as soon as any word starts with an online player's name, ignoring case. For
     * example, with a player named Alex online, the word "alex!" matches. When nicknames are
     * enabled, both the display name and the real name are tried.
     */
    public boolean msgContainsName(String[] message) {
        Player[] players = Bukkit.getOnlinePlayers();
        if (plugin.getConfiguration().isEnabledForNicknames()) {
            //Display Name
            for (int i = 0; i < players.length; i++) {
                for (int x = 0; x < message.length; x++) {
                    if (message[x].toLowerCase().startsWith(players[i].getDisplayName().toLowerCase()))
                        return true;
                    else if (message[x].toLowerCase().startsWith(players[i].getName().toLowerCase()))
                        return true;
                }
            }
            return false;
        } else {
            //Real Name
            for (int i = 0; i < players.length; i++) {
                for (int x = 0; x < message.length; x++) {
                    if (message[x].toLowerCase().startsWith(players[i].getName().toLowerCase()))
                        return true;
                }
            }
            return false;
        }
    }

    public String highlightNames(String message) {
        // ChatColor.valueOf needs the configured text to be an exact enum constant name such as
        // RED. Any other text throws IllegalArgumentException.
        ChatColor hc = ChatColor.valueOf(plugin.getConfiguration().getHighlightColor());
        ChatColor ac = ChatColor.valueOf(plugin.getConfiguration().getAfterColor());
        if (plugin.getConfiguration().isEnabledForNicknames()) {
            //Display Name
            for (Player player : Bukkit.getOnlinePlayers()) {
                // Each occurrence is wrapped as highlight colour, name, after colour, so the text
                // that follows takes the after colour. Matching here is case-sensitive, and only
                // display names are replaced.
                message = message.replace(player.getDisplayName(), hc + player.getDisplayName() + ac);
            }
            return message;
        } else {
            //Real Name
            for (Player player : Bukkit.getOnlinePlayers()) {
                message = message.replaceAll(player.getName(), hc + player.getName() + ac);
            }
            return message;
        }
    }

}
