// Stands in for the Bukkit API: static access to the running server stand-in.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    static Server server;

    public static Logger getLogger() {
        return server.logger;
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static Player[] getOnlinePlayers() {
        return server.players.values().toArray(new Player[0]);
    }

}
