// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    /**
     * Keys are whole paths in one flat map, unlike Bukkit, where dots in a path lead into nested
     * sections.
     */
    private Map<String, Object> values = new LinkedHashMap<>();

    public static YamlConfiguration loadConfiguration(File file) throws IOException {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists())
            config.values = new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        return config;
    }

    public void set(String path, Object value) { values.put(path, value); }
    public String getString(String path) { return (String) values.get(path); }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
    public List<String> getStringList(String path) { return (List<String>) values.getOrDefault(path, new ArrayList<>()); }

    public void save(File file) throws IOException {
        Files.write(file.toPath(), new Yaml().dumpAsMap(values).getBytes("UTF-8"));
    }
}
