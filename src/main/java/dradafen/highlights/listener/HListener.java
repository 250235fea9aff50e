/*
 * Rewrites each chat message so online players' names are coloured, handing both the name check
 * and the replacement to Util.
 */
package dradafen.highlights.listener;

import dradafen.highlights.main.Highlights;
import dradafen.highlights.util.Util;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class HListener implements Listener {

    private final Highlights plugin;
    private Util util;

    public HListener(Highlights plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        util = new Util(plugin);
        // The message is split on single spaces for the per-word prefix check, but the whole
        // string is rewritten.
        if (util.msgContainsName(event.getMessage().split(" ")))
            event.setMessage(util.highlightNames(event.getMessage()));
    }

}
