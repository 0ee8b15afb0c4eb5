package org.bukkit.command;
// Stand-in.

public interface CommandSender {
    /**
     * Bukkit's interface declares many more methods.
     */
    void sendMessage(String message);
}
