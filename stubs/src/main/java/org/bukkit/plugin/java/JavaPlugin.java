package org.bukkit.plugin.java;
// Stand-in.

import java.io.*;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    private final Map<String, Command> commands = new HashMap<>();

    public void onEnable() {}
    public File getDataFolder() { return new File("plugins", (String) description.get("name")); }

    public Command getCommand(String name) {
        if (!(description.get("commands") instanceof Map<?, ?> declared && declared.containsKey(name))) return null;
        return commands.computeIfAbsent(name, n -> new Command());
    }

    public void saveDefaultConfig() {
        File file = new File(getDataFolder(), "config.yml");
        file.getParentFile().mkdirs();
        if (file.exists()) return;
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            java.nio.file.Files.copy(in, file.toPath());
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /**
     * Rereads config.yml on every call, while Bukkit caches it until reloadConfig and adds the
     * jar's defaults.
     */
    public FileConfiguration getConfig() {
        try (Reader in = new FileReader(new File(getDataFolder(), "config.yml"))) {
            return new FileConfiguration(new Yaml().load(in));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
