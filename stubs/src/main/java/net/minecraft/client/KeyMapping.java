// Stand-in for Minecraft's KeyMapping: a key whose presses queue clicks.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
    public static final List<KeyMapping> ALL = new ArrayList<>();
    private final String name;
    private final int key;
    private int clickCount;
    private boolean down;

    public KeyMapping(String name, int key, Category category) { this.name = name; this.key = key; }

    public String getName() { return name; }
    public boolean consumeClick() { if (clickCount == 0) return false; clickCount--; return true; }
    public boolean isDown() { return down; }

    /** A press of the key: every mapping bound to it gets one click. */
    public static void click(int key) { ALL.stream().filter(m -> m.key == key).forEach(m -> m.clickCount++); }
    public static void set(int key, boolean down) { ALL.stream().filter(m -> m.key == key).forEach(m -> m.down = down); }

    public enum Category { MOVEMENT, MISC }
}
