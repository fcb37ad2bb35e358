// Stand-in for Bukkit's API.
package org.bukkit.command;

public interface CommandSender {
    String getName();

    /**
     * Prints to standard output rather than the sender.
     */
    default void sendMessage(String message) {
        System.out.println("[" + getName() + "] " + message);
    }
}
