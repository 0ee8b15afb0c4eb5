package org.bukkit.configuration.file;
// Stand-in.

import java.util.Map;

public record FileConfiguration(Object values) {

    private Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) value = value instanceof Map<?, ?> map ? map.get(key) : null;
        return value;
    }

    /**
     * Non-strings give def here; Bukkit returns their toString.
     */
    public String getString(String path, String def) { return get(path) instanceof String s ? s : def; }
    public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean b ? b : def; }
    public int getInt(String path, int def) { return get(path) instanceof Integer i ? i : def; }
}
