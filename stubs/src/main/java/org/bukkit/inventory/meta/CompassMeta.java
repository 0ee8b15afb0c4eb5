package org.bukkit.inventory.meta;
// Stand-in.

import org.bukkit.Location;

/**
 * Unlike Bukkit's CompassMeta interface, this is a plain concrete class.
 */
public class CompassMeta {

    private String name;
    public Location lodestone;
    public boolean tracked = true;

    public boolean hasDisplayName() { return name != null; }
    public String getDisplayName() { return name; }
    public void setDisplayName(String name) { this.name = name; }
    public void setLodestone(Location lodestone) { this.lodestone = lodestone; }
    public void setLodestoneTracked(boolean tracked) { this.tracked = tracked; }
}
