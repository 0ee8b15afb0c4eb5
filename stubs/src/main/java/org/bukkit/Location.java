/*
 * Carries no world, unlike Bukkit's Location.
 */
package org.bukkit;
// Stand-in.

public record Location(double x, double y, double z) {

    public int getBlockX() { return (int) Math.floor(x); }
    public int getBlockY() { return (int) Math.floor(y); }
    public int getBlockZ() { return (int) Math.floor(z); }
}
