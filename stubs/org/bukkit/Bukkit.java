// Stand-in for Bukkit's server: starts the plug-in, runs each input line as the console's or "Steve: "'s command.
package org.bukkit;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    public static Map<String, Object> description;
    static JavaPlugin plugin;
    static Map<String, Player> players = new HashMap<>();
    static CommandSender console = () -> "CONSOLE";

    /**
     * Only exact names of senders that have typed a line are found, unlike Bukkit, which matches
     * online players by name prefix.
     */
    public static Player getPlayer(String name) {
        return players.get(name);
    }

    public static CommandSender getConsoleSender() {
        return console;
    }

    public static boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Map<String, Map<String, List<String>>> commands = (Map) description.get("commands");
        for (String name : commands.keySet()) {
            if (name.equals(words[0]) || commands.get(name).get("aliases").contains(words[0])) {
                return plugin.onCommand(sender, () -> name, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        return false;
    }

    public static void main(String[] args) throws Exception {
        description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] line = in.nextLine().split(": ", 2);
            dispatchCommand(line.length == 2 ? players.computeIfAbsent(line[0], name -> () -> name) : console, line[line.length - 1]);
        }
    }
}
