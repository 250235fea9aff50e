/*
 * Plugin entry point that loads Config.yml from the data folder on enable. It registers the
 * "highlights" command executor and the chat listener, which both reach the Config through
 * getConfiguration.
 */
package dradafen.highlights.main;

import java.io.File;
import java.util.logging.Logger;

import dradafen.highlights.commands.HCommand;
import dradafen.highlights.config.Config;
import dradafen.highlights.listener.HListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Highlights extends JavaPlugin {

    public static Logger logger = Bukkit.getLogger();
    private PluginManager pm = Bukkit.getPluginManager();

    private String pluginDir;
    private File configFile;
    public Config config;

    public void onEnable() {
        pluginDir = getDataFolder().getAbsolutePath();
        configFile = new File(pluginDir, "Config.yml");
        config = new Config(configFile);
        // The Config is created before the handlers are registered, so it already exists when the
        // first command or chat event arrives.
        getCommand("highlights").setExecutor(new HCommand(this));
        pm.registerEvents(new HListener(this), this);
    }

    public void onDisable() {
        logger = null;
    }

    public Config getConfiguration() {
        return config;
    }

}
