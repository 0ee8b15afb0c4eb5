package org.bukkit;
// Stand-in.

public enum Material { AIR, COMPASS, DRAGON_EGG }
