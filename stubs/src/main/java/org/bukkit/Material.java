package org.bukkit;
// Stand-in.

public enum Material { COMPASS, DRAGON_EGG }
