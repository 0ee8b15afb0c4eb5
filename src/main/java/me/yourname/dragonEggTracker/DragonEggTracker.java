/*
 * Tracks which player carries the dragon egg, buffs them, and points specially named compasses at
 * them. Pickup and drop events set or clear the shared holder UUID and rewrite current_holder.txt.
 * A repeating task started in onEnable checks every 20 ticks that the holder is online and still
 * carries the egg. If so, it applies effects and retargets every online player's tracker
 * compasses; otherwise it clears the holder. The command executor reads the same field through
 * getEggHolder.
 */
package me.yourname.dragonEggTracker;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.CompassMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class DragonEggTracker extends JavaPlugin implements Listener {

    /**
     * Null means no tracked holder. It starts null on each enable, is set by onPickup, and is
     * cleared by onDrop or by the timer.
     */
    private UUID eggHolder = null;

    public UUID getEggHolder() {
        return eggHolder;
    }

    @Override
    public void onEnable() {
        saveDefaultConfig();
        // The data folder must exist before saveHolderToFile writes current_holder.txt into it.
        if (!getDataFolder().exists()) {
            getDataFolder().mkdirs();
        }

        Bukkit.getPluginManager().registerEvents(this, this);

        // getCommand returns null when the command is not declared in plugin.yml, so the guard
        // avoids a NullPointerException.
        if (getCommand("whereegg") != null) {
            getCommand("whereegg").setExecutor(new EggCheckCommand(this));
        }

        // Every second: buff the holder and point tracker compasses at them, or clear the holder if the egg is gone
        Bukkit.getScheduler().runTaskTimer(this, () -> {
            if (eggHolder != null) {
                // Bukkit.getPlayer returns null for an offline holder, which sends this tick to
                // the clearing branch.
                Player target = Bukkit.getPlayer(eggHolder);
                // The off-hand slot is checked explicitly alongside the general inventory search.
                if (target != null && (target.getInventory().contains(Material.DRAGON_EGG) || target.getInventory().getItemInOffHand().getType() == Material.DRAGON_EGG)) {

                    applyConfiguredEffects(target);
                    // The name is translated once per tick so that it matches compass display
                    // names exactly, colour codes included.
                    String trackerName = ChatColor.translateAlternateColorCodes('&', getConfig().getString("tracker-item-name", "&dDragon Tracker"));

                    for (Player p : Bukkit.getOnlinePlayers()) {
                        updateCompass(p, target, trackerName);
                    }
                } else {
                    // Glowing can only be removed from an online player.
                    if (target != null) target.setGlowing(false);
                    eggHolder = null;
                    saveHolderToFile("None", "None");
                }
            }
        }, 0L, 20L);
    }

    private void applyConfiguredEffects(Player player) {
        if (getConfig().getBoolean("enable-glowing", true)) {
            player.setGlowing(true);
        }

        // Config levels are 1-based; potion amplifiers are 0-based
        int speed = Math.max(0, getConfig().getInt("speed-level", 1) - 1);
        int strength = Math.max(0, getConfig().getInt("strength-level", 1) - 1);
        int resistance = Math.max(0, getConfig().getInt("resistance-level", 1) - 1);
        int haste = Math.max(0, getConfig().getInt("haste-level", 1) - 1);

        // 100 ticks is five seconds, renewed every 20 ticks, so the effects stay up while the egg
        // is held and run out soon after. Both flags are false: the effect is not ambient and
        // shows no particles.
        player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, speed, false, false));
        player.addPotionEffect(new PotionEffect(PotionEffectType.STRENGTH, 100, strength, false, false));
        player.addPotionEffect(new PotionEffect(PotionEffectType.RESISTANCE, 100, resistance, false, false));
        player.addPotionEffect(new PotionEffect(PotionEffectType.HASTE, 100, haste, false, false));
    }

    private void updateCompass(Player p, Player target, String name) {
        for (ItemStack item : p.getInventory().getContents()) {
            // Only compasses whose display name equals the translated tracker name are retargeted.
            if (item != null && item.getType() == Material.COMPASS && item.hasItemMeta()
                    && item.getItemMeta().hasDisplayName()
                    && item.getItemMeta().getDisplayName().equals(name)) {
                CompassMeta meta = (CompassMeta) item.getItemMeta();
                // With tracking off, the compass points at the stored location even though no
                // lodestone block exists there.
                meta.setLodestoneTracked(false);
                meta.setLodestone(target.getLocation());
                // getItemMeta returns a copy, so the edited meta must be written back.
                item.setItemMeta(meta);
            }
        }
    }

    private void saveHolderToFile(String name, String uuid) {
        try {
            File file = new File(getDataFolder(), "current_holder.txt");
            // Append is false, so the file always holds only the latest two lines. After a clear
            // they read "Username: None" and "UUID: None".
            FileWriter writer = new FileWriter(file, false);
            writer.write("Username: " + name + "\n");
            writer.write("UUID: " + uuid);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @EventHandler
    public void onPickup(EntityPickupItemEvent event) {
        // Only players count, so another entity picking up the egg leaves the holder unchanged.
        if (event.getEntity() instanceof Player p && event.getItem().getItemStack().getType() == Material.DRAGON_EGG) {
            eggHolder = p.getUniqueId();
            saveHolderToFile(p.getName(), p.getUniqueId().toString());
            String msg = getConfig().getString("messages.egg-claimed", "&d&l[!] &f%player% has claimed the Dragon Egg!");
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', msg.replace("%player%", p.getName())));
        }
    }

    @EventHandler
    public void onDrop(PlayerDropItemEvent event) {
        // This matches when the dropped stack is a dragon egg.
        if (event.getItemDrop().getItemStack().getType() == Material.DRAGON_EGG) {
            event.getPlayer().setGlowing(false);
            eggHolder = null;
            saveHolderToFile("None", "None");
            String msg = getConfig().getString("messages.egg-dropped", "&7&oThe Dragon Egg has been dropped...");
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', msg));
        }
    }
}
