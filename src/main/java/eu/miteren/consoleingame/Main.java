/*
 * Bukkit plugin that lets the console and selected players run commands as the server console.
 * Players are granted access by a true entry under their name in the plugin config. onEnable
 * prepares the config file. onCommand checks the sender's access, then branches on the first
 * argument to add or remove a name, run a console command, or reload the config.
 */
package eu.miteren.consoleingame;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        // Copying defaults and then saving writes any default keys from the bundled config into
        // config.yml if they are missing.
        getConfig().options().copyDefaults(true);
        saveConfig();
        System.out.println("[ConsoleInGame] Successfully loaded!");
    }

    /**
     * Shown for unknown subcommands or wrong argument counts; § codes set chat colour.
     */
    String usage = "§c/cig add <Player> - Gives <player> permission to /cig."
            + " /cig remove <Player> - Opposite of add."
            + " /cig execute <Command> - Executes command with console."
            + " /cig reload - reloads configuration";

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("consoleingame")) {
            // Players need a true entry under their name in the config; non-players (e.g. the console) always pass
            if (getConfig().getBoolean(sender.getName()) || !(sender instanceof Player)) {
                // add, remove and execute need at least two arguments, while reload needs exactly
                // one, so "/cig add" alone gets the usage text.
                if (args.length >= 2) {
                    if (args[0].equals("add")) {
                        Player p = Bukkit.getPlayer(args[1]);
                        if (p != null) {
                            // The key stored is the online player's own name, not args[1] as
                            // typed, and it must match sender.getName() for the access check.
                            getConfig().set(p.getName(), true);
                            saveConfig();
                            sender.sendMessage("§aSuccessfully added " + args[1] + ".");
                        } else {
                            sender.sendMessage("§cPlayer is not online! Add it manually to config.yml");
                        }
                    } else if (args[0].equals("remove")) {
                        Player p = Bukkit.getPlayer(args[1]);
                        if (p != null) {
                            // Setting null deletes the key, so getBoolean falls back to false.
                            getConfig().set(p.getName(), null);
                            saveConfig();
                            reloadConfig();
                            sender.sendMessage("§cSuccessfully removed " + args[1] + ".");
                        } else {
                            sender.sendMessage("§cPlayer is not online! Remove it manually from config.yml");
                        }
                    } else if (args[0].equals("execute")) {
                        // Joins args[1..] with single spaces, e.g. ["execute","say","hi"] becomes
                        // "say hi"; trim drops the trailing space.
                        StringBuilder sb = new StringBuilder();
                        for (int i = 1; i < args.length; i++) {
                            sb.append(args[i]).append(' ');
                        }
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), sb.toString().trim());
                        sender.sendMessage("§aSuccessfully executed command with console.");
                    } else {
                        sender.sendMessage(usage);
                    }
                } else if (args.length == 1 && args[0].equals("reload")) {
                        reloadConfig();
                        saveConfig();
                        sender.sendMessage("§aConfiguration has been successfully reloaded!");
                } else {
                    sender.sendMessage(usage);
                }
            } else {
                sender.sendMessage("§cYou don't have permission!");
                // Only a refused sender returns false; every other path returns true.
                return false;
            }
        }
        return true;
    }
}
