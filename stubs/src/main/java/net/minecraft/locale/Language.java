// Stand-in for Minecraft's Language: en_us translations read from every mod's lang file on the class path.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class Language {
    private static Map<String, String> translations;

    public static synchronized String getOrDefault(String key) {
        if (translations == null) translations = load();
        return translations.getOrDefault(key, key);
    }

    private static Map<String, String> load() {
        Map<String, String> map = new HashMap<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                String id;
                try (var in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) { id = JsonParser.parseReader(in).getAsJsonObject().get("id").getAsString(); }
                var lang = ClassLoader.getSystemResourceAsStream("assets/" + id + "/lang/en_us.json");
                if (lang == null) continue;
                try (var in = new InputStreamReader(lang, StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
                    json.entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        } catch (Exception e) { throw new IllegalStateException("Cannot read lang files", e); }
        return map;
    }
}
