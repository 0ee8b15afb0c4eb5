package org.bukkit.inventory;
// Stand-in.

import org.bukkit.Material;

public class PlayerInventory extends java.util.ArrayList<ItemStack> {

    public ItemStack offHand = new ItemStack(Material.AIR);

    public boolean contains(Material type) { return stream().anyMatch(item -> item.getType() == type); }
    /**
     * Excludes the off hand, unlike Bukkit.
     */
    public ItemStack[] getContents() { return toArray(new ItemStack[0]); }
    public ItemStack getItemInOffHand() { return offHand; }
}
