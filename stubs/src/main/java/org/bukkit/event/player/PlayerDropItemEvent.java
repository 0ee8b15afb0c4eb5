package org.bukkit.event.player;
// Stand-in.

import org.bukkit.entity.*;

/**
 * Not cancellable, unlike Bukkit's event.
 */
public record PlayerDropItemEvent(Player getPlayer, Item getItemDrop) {}
