/*
 * Enables the plugin afresh for each test with no saved config or holder file, Alex and Sam
 * online, Alex carrying the egg and standard output captured. Tests fire pickup and drop events,
 * advance ticks and run whereegg, then check the glowing flag, effects, compass meta, holder file
 * and printed messages.
 */
package me.yourname.dragonEggTracker;

import static org.bukkit.Bukkit.*;
import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;
import org.bukkit.potion.*;
import org.junit.*;

public class DragonEggTrackerTest {

    private final Path config = Path.of("plugins/DragonEggTracker/config.yml"), holder = config.resolveSibling("current_holder.txt");
    /**
     * Broadcasts and player messages print to standard output, which this buffer collects.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Alex's position floors to block -4, 70, 12, which whereEggAnswers expects; Sam has no
     * location.
     */
    private final Player alex = new Player("Alex", new Location(-3.7, 70, 12.2)), sam = new Player("Sam", null);
    private final ItemStack egg = new ItemStack(Material.DRAGON_EGG);

    @Before
    public void enable() throws Exception {
        Files.deleteIfExists(config);
        Files.deleteIfExists(holder);
        System.setOut(new PrintStream(out, true, "UTF-8"));
        // start clears the online player list, so the joins must follow it.
        start();
        join(alex);
        join(sam);
        alex.getInventory().add(egg);
    }

    /**
     * One tick after the pickup lets any timer due now run before the state is read.
     */
    private String claim() throws Exception {
        callEvent(new EntityPickupItemEvent(alex, new Item(egg)));
        tick(1);
        return state();
    }

    private String state() throws IOException {
        return alex.glowing() + " " + Files.readString(holder);
    }

    @Test
    public void enableWritesConfigAndCommand() {
        assertTrue(Files.exists(config) && dispatchCommand(sam, "whereegg"));
    }

    @Test
    public void eggPickupClaims() throws Exception {
        // Sam's compass pickup must neither claim nor print anything besides the claim line.
        callEvent(new EntityPickupItemEvent(sam, new Item(new ItemStack(Material.COMPASS))));
        assertEquals("true Username: Alex\nUUID: " + alex.getUniqueId(), claim());
        assertEquals("\u00a7d\u00a7l[!] \u00a7fAlex has claimed the Dragon Egg!\n", out.toString("UTF-8"));
    }

    @Test
    public void dropClearsHolder() throws Exception {
        claim();
        callEvent(new PlayerDropItemEvent(alex, new Item(egg)));
        assertEquals("false Username: None\nUUID: None", state());
        assertTrue(out.toString().endsWith("dropped...\n"));
    }

    @Test
    public void holderGetsConfiguredBuffs() throws Exception {
        Files.writeString(config, "enable-glowing: false\nspeed-level: 0");
        assertTrue(claim().startsWith("false"));
        // Every effect type must have duration 100, amplifier 0, and no ambience or particles.
        for (PotionEffectType type : PotionEffectType.values()) assertEquals(new PotionEffect(type, 100, 0, false, false), alex.effects().get(type));
    }

    @Test
    public void trackersPointAtHolder() throws Exception {
        // Only the compass with the colored tracker name should point at Alex, with tracking off.
        CompassMeta tracker = compass("\u00a7dDragon Tracker"), other = compass("Compass");
        // Moving the egg to the off hand checks that the claim is found in that slot.
        alex.getInventory().offHand = alex.getInventory().remove(0);
        claim();
        assertEquals(alex.getLocation() + " false null", tracker.lodestone + " " + tracker.tracked + " " + other.lodestone);
    }

    private CompassMeta compass(String name) {
        ItemStack compass = new ItemStack(Material.COMPASS);
        CompassMeta meta = compass.getItemMeta();
        meta.setDisplayName(name);
        compass.setItemMeta(meta);
        sam.getInventory().add(compass);
        return meta;
    }

    @Test
    public void lossClearsHolder() throws Exception {
        claim();
        // No event fires here, so a timer must notice the loss within 20 ticks.
        alex.getInventory().remove(egg);
        tick(20);
        assertEquals("false Username: None\nUUID: None", state());
    }

    @Test
    public void whereEggAnswers() throws Exception {
        claim();
        dispatchCommand(sam, "whereegg");
        // Expects the location while Alex is online, then an offline reply, then a lost reply
        // after 20 ticks.
        quit(alex);
        dispatchCommand(sam, "whereegg");
        tick(20);
        dispatchCommand(sam, "whereegg");
        assertTrue(out.toString().matches("(?s).*Location: -4, 70, 12.*offline.*lost.*"));
    }
}
