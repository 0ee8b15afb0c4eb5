package org.bukkit.entity;
// Stand-in.

import java.util.*;
import java.util.concurrent.atomic.AtomicBoolean;

import org.bukkit.Location;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.*;

public record Player(String getName, Location getLocation, UUID getUniqueId, PlayerInventory getInventory,
        Map<PotionEffectType, PotionEffect> effects, AtomicBoolean glowing) implements org.bukkit.command.CommandSender {

    public Player(String name, Location location) {
        this(name, location, UUID.randomUUID(), new PlayerInventory(), new HashMap<>(), new AtomicBoolean());
    }

    public void setGlowing(boolean glowing) { this.glowing.set(glowing); }
    public void addPotionEffect(PotionEffect effect) { effects.put(effect.type(), effect); }
    /**
     * Prints to standard output instead of the player's chat.
     */
    public void sendMessage(String message) { System.out.println("[to " + getName + "] " + message); }
}
