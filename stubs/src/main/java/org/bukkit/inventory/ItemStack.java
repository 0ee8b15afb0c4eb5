package org.bukkit.inventory;
// Stand-in.

import org.bukkit.Material;
import org.bukkit.inventory.meta.CompassMeta;

public class ItemStack {

    private final Material type;
    private CompassMeta meta;

    public ItemStack(Material type) { this.type = type; }
    public Material getType() { return type; }
    public boolean hasItemMeta() { return meta != null; }
    /**
     * Returns stored meta itself; Bukkit returns a copy.
     */
    public CompassMeta getItemMeta() { return meta != null ? meta : new CompassMeta(); }
    public void setItemMeta(CompassMeta meta) { this.meta = meta; }
}
