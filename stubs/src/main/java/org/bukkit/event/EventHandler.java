package org.bukkit.event;
// Stand-in.

import java.lang.annotation.*;

/**
 * Lacks Bukkit's priority and ignoreCancelled.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {}
