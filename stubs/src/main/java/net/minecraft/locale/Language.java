// Stand-in for Minecraft's Language: en_us translations read from every mod's lang file on the class path.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.loader.impl.Entrypoints;

public class Language {
    private static Map<String, String> translations;

    public static synchronized String getOrDefault(String key) {
        if (translations == null) translations = load();
        return translations.getOrDefault(key, key);
    }

    private static Map<String, String> load() {
        Map<String, String> map = new HashMap<>();
        for (JsonObject mod : Entrypoints.mods()) {
            var lang = ClassLoader.getSystemResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (lang == null) continue;
            try (var in = new InputStreamReader(lang, StandardCharsets.UTF_8)) {
                JsonParser.parseReader(in).getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
            } catch (Exception e) { throw new IllegalStateException("Cannot read the lang file of " + mod.get("id"), e); }
        }
        return map;
    }
}
