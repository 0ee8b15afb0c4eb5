package org.bukkit.entity;
// Stand-in.

public record Item(org.bukkit.inventory.ItemStack getItemStack) {}
