/*
 * Answers /whereegg by reading the holder UUID from the plugin. It replies that the egg is lost,
 * or that the holder is offline, or gives the holder's name and block coordinates.
 */
package me.yourname.dragonEggTracker;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class EggCheckCommand implements CommandExecutor {

    /**
     * This is the running plugin instance, queried on every command for the current holder.
     */
    private final DragonEggTracker plugin;

    public EggCheckCommand(DragonEggTracker plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        UUID holderUUID = plugin.getEggHolder();

        // A null UUID means no holder is tracked.
        if (holderUUID == null) {
            sender.sendMessage(ChatColor.RED + "The Dragon Egg is currently lost or not held by anyone.");
            return true;
        }

        // Returns null when the holder is offline, which selects the offline message.
        Player holder = Bukkit.getPlayer(holderUUID);
        if (holder != null) {
            sender.sendMessage(ChatColor.LIGHT_PURPLE + "Current Egg Holder: " + ChatColor.WHITE + holder.getName());
            // Block coordinates are the integer block position of the holder's location.
            sender.sendMessage(ChatColor.GRAY + "Location: " +
                    holder.getLocation().getBlockX() + ", " +
                    holder.getLocation().getBlockY() + ", " +
                    holder.getLocation().getBlockZ());
        } else {
            sender.sendMessage(ChatColor.YELLOW + "The holder is currently offline, but they still have the egg.");
        }

        // Returning true stops Bukkit from echoing the usage text from plugin.yml.
        return true;
    }
}
