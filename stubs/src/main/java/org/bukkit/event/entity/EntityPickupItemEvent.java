package org.bukkit.event.entity;
// Stand-in.

public record EntityPickupItemEvent(Object getEntity, org.bukkit.entity.Item getItem) {}
