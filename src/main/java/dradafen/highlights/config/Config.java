/*
 * Loads a YAML settings file into a tree of nested maps, first copying the bundled /Config.yml
 * resource into place when the file does not exist, and answers lookups by dot-separated paths.
 * The constructor loads once, and reloadConfig reads the file again and replaces the whole tree,
 * so the getters see edited values only after a reload.
 */
package dradafen.highlights.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Reads Config.yml with SnakeYAML; a missing file first gets the defaults shipped in the jar.
 */
public class Config {

    private final File configFile;
    private Object values;

    public Config(File configFile) {
        this.configFile = configFile;
        reloadConfig();
    }

    public void reloadConfig() {
        try {
            if (!configFile.exists()) {
                configFile.getParentFile().mkdirs();
                try (InputStream defaults = Config.class.getResourceAsStream("/Config.yml")) {
                    Files.copy(defaults, configFile.toPath());
                }
            }
            try (Reader reader = Files.newBufferedReader(configFile.toPath())) {
                // An empty file loads as null, and every lookup then returns null.
                values = new Yaml().load(reader);
            }
        } catch (IOException e) {
            // Wrapping as unchecked lets the constructor and reloadConfig be called without
            // declaring IOException.
            throw new UncheckedIOException(e);
        }
    }

    // A dotted path such as "Highlight.Color"; null when a key is missing.
    private Object get(String path) {
        Object value = values;
        for (String key : path.split("\\."))
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value;
    }

    public boolean getBoolean(String path) {
        // A missing key, or a quoted "true" (which loads as a String), gives false.
        return Boolean.TRUE.equals(get(path));
    }

    public String getString(String path) {
        // The cast throws ClassCastException for a non-string value such as a number.
        return (String) get(path);
    }

    public boolean isEnabledForNicknames() {
        return getBoolean("Highlight.Enable-For-Nicknames");
    }

    public String getHighlightColor() {
        return getString("Highlight.Color");
    }

    public String getAfterColor() {
        return getString("Highlight.After-Color");
    }

}
