/*
 * Finds and colors online players' names inside a chat message that has been split into words.
 * msgContainsName reports whether any word starts with a player's account name, or also their
 * display name when Highlight.Enable-For-Nicknames is on. highlightName rewrites those words in
 * the caller's array and joins them back into one string. Both read the plugin's config on every
 * call, so option changes apply to the next message.
 */
package dradafen.highlights.util;

import dradafen.highlights.main.Highlights;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Utility {

    private final Highlights plugin;

    public Utility(Highlights plugin) {
        this.plugin = plugin;
    }

    private boolean isEnabledForNicknames() {
        return plugin.config.getBoolean("Highlight.Enable-For-Nicknames");
    }

    private String getAfterColor() {
        return plugin.config.getString("Highlight.After-Color");
    }

    private String getHighlightColor() {
        return plugin.config.getString("Highlight.Color");
    }

    public boolean msgContainsName(String[] message) {
        Player[] players = Bukkit.getOnlinePlayers();
        // Checks if highlighting is enabled for nicknames
        if (isEnabledForNicknames()) {
            for (int i = 0; i < players.length; i++) {
                for (int x = 0; x < message.length; x++) {

                    // Matching is by prefix and ignores case, so "steve," or "stevenson" both
                    // count for a player named Steve.
                    if (message[x].toLowerCase().startsWith(players[i].getDisplayName().toLowerCase())) {
                        return true;
                    }
                    if (message[x].toLowerCase().startsWith(players[i].getName().toLowerCase())) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            for (int i = 0; i < players.length; i++) {
                for (int x = 0; x < message.length; x++) {

                    if (message[x].toLowerCase().startsWith(players[i].getName().toLowerCase())) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    public String highlightName(String[] message) {
        Player[] players = Bukkit.getOnlinePlayers();
        StringBuilder sb = new StringBuilder();

        // Checks if highlighting is enabled for nicknames
        if (isEnabledForNicknames()) {
            for (int i = 0; i < players.length; i++) {
                for (int x = 0; x < message.length; x++) {

                    if (message[x].toLowerCase().startsWith(players[i].getDisplayName().toLowerCase())) {

                        // The whole word is lowercased before replacing, so only the name keeps
                        // its case: with Highlight.Color RED and After-Color WHITE, "Steve!"
                        // becomes the RED code + "Steve" + the WHITE code + "!". A rewritten word
                        // then starts with a color code, so players checked later no longer
                        // prefix-match it. ChatColor.valueOf throws IllegalArgumentException
                        // unless the config value names an enum constant.
                        message[x] = message[x].toLowerCase().replace(players[i].getDisplayName().toLowerCase(),
                                ChatColor.valueOf(getHighlightColor()) + players[i].getDisplayName() + ChatColor.valueOf(getAfterColor()));
                    } else if (message[x].toLowerCase().startsWith(players[i].getName().toLowerCase())) {

                        message[x] = message[x].toLowerCase().replace(players[i].getName().toLowerCase(),
                                ChatColor.valueOf(getHighlightColor()) + players[i].getName() + ChatColor.valueOf(getAfterColor()));
                    }
                }
            }
        } else {
            for (int i = 0; i < players.length; i++) {
                for (int x = 0; x < message.length; x++) {
                    if (message[x].toLowerCase().startsWith(players[i].getName().toLowerCase())) {

                        message[x] = message[x].toLowerCase().replace(players[i].getName().toLowerCase(),
                                ChatColor.valueOf(getHighlightColor()) + players[i].getName() + ChatColor.valueOf(getAfterColor()));
                    }
                }
            }
        }

        // Words are joined with single spaces, leaving one trailing space; the caller's array has
        // already been changed in place.
        for (int z = 0; z < message.length; z++) {
            sb.append(message[z]).append(" ");
        }

        return sb.toString();
    }
}
