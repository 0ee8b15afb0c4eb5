package org.bukkit.potion;
// Stand-in.

public enum PotionEffectType { SPEED, STRENGTH, RESISTANCE, HASTE }
