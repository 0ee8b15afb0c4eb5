package org.bukkit;
// Stand-in.

public enum ChatColor {
    GRAY, RED, LIGHT_PURPLE, YELLOW, WHITE;

    public String toString() { return "\u00a7" + "7cdef".charAt(ordinal()); }
    /**
     * Unlike Bukkit, ignores uppercase code letters.
     */
    public static String translateAlternateColorCodes(char altChar, String text) { return text.replaceAll(altChar + "([0-9a-fk-or])", "\u00a7$1"); }
}
