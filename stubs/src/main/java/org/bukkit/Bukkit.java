/*
 * Events, timer tasks and commands run only when a test calls callEvent, tick or dispatchCommand,
 * whereas a Bukkit server drives them itself.
 */
package org.bukkit;
// Stand-in.

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {

    private record Timer(Runnable task, long first, long period) {}

    private static final List<Player> players = new ArrayList<>();
    private static final List<Listener> listeners = new ArrayList<>();
    private static final List<Timer> timers = new ArrayList<>();
    private static JavaPlugin plugin;
    private static long now;

    public static void start() throws ReflectiveOperationException {
        players.clear();
        listeners.clear();
        timers.clear();
        Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
    }

    public static void join(Player player) { players.add(player); }
    public static void quit(Player player) { players.remove(player); }

    public static void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (var method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
            }
        }
    }

    public static void tick(int ticks) {
        for (; ticks > 0; ticks--, now++) {
            for (Timer timer : timers) if (now >= timer.first && (now - timer.first) % timer.period == 0) timer.task.run();
        }
    }

    public static boolean dispatchCommand(org.bukkit.command.CommandSender sender, String name) { return plugin.getCommand(name).execute(sender, name, new String[0]); }
    public static Player getPlayer(UUID id) { return players.stream().filter(p -> p.getUniqueId().equals(id)).findFirst().orElse(null); }
    public static List<Player> getOnlinePlayers() { return players; }
    /**
     * Only prints to standard output; Bukkit messages online players and the console.
     */
    public static void broadcastMessage(String message) { System.out.println(message); }
    public static Bukkit getPluginManager() { return new Bukkit(); }
    public static Bukkit getScheduler() { return new Bukkit(); }
    public void registerEvents(Listener listener, JavaPlugin owner) { listeners.add(listener); }
    public void runTaskTimer(JavaPlugin owner, Runnable task, long delay, long period) { timers.add(new Timer(task, now + delay, period)); }
}
