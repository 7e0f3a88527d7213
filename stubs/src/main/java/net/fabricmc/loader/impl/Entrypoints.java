// Stand-in for Fabric Loader's entrypoints: reads every fabric.mod.json on the class path.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public final class Entrypoints {
    private Entrypoints() {}

    public static List<JsonObject> mods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) { mods.add(JsonParser.parseReader(r).getAsJsonObject()); }
            }
        } catch (Exception e) { throw new IllegalStateException("cannot read fabric.mod.json", e); }
        return mods;
    }

    static String name(JsonElement e, String key) {
        return e.isJsonObject() ? e.getAsJsonObject().get(key).getAsString() : e.getAsString();
    }

    public static <T> void invoke(String key, Class<T> type, Consumer<T> call) {
        for (JsonObject mod : mods()) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key)) continue;
            for (JsonElement e : entrypoints.getAsJsonArray(key)) {
                try {
                    // Each value is loaded as a class and built with its no-argument constructor;
                    // Fabric Loader also accepts class::method and class::field references.
                    call.accept(type.cast(Class.forName(name(e, "value"), true, ClassLoader.getSystemClassLoader()).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException ex) { throw new IllegalStateException("entrypoint " + e, ex); }
            }
        }
    }
}
