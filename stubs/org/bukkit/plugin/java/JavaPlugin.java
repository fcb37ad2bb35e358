// Stand-in for Bukkit's API: a plug-in with a config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.HashMap;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    Path file = Paths.get("plugins/" + Bukkit.description.get("name") + "/config.yml");
    Config config;

    public void onEnable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public Config getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = new Config();
        try {
            if (Files.exists(file)) {
                config.putAll(new Yaml().load(String.join("\n", Files.readAllLines(file))));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveConfig() {
        try {
            Files.createDirectories(file.getParent());
            Files.write(file, new Yaml().dumpAsMap(getConfig()).getBytes("UTF-8"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class Config extends HashMap<String, Object> {
        public Config options() {
            return this;
        }

        /**
         * Does nothing here, unlike Bukkit, which copies the jar's default values into the config.
         */
        public void copyDefaults(boolean copy) {
        }

        public boolean getBoolean(String path) {
            return Boolean.TRUE.equals(get(path));
        }

        /**
         * A dotted path stays one flat key, unlike Bukkit, which nests sections.
         */
        public void set(String path, Object value) {
            compute(path, (key, old) -> value); // null removes
        }
    }
}
