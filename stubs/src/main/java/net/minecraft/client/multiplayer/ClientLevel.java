// Stand-in for Minecraft's ClientLevel: the client's world of twins.
package net.minecraft.client.multiplayer;

import java.util.List;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() { super(true); }
    @Override public List<LocalPlayer> players() { return entities.values().stream().filter(e -> e instanceof LocalPlayer).map(e -> (LocalPlayer) e).toList(); }
    public Iterable<Entity> entitiesForRendering() { return entities.values().stream().filter(e -> !e.isRemoved()).toList(); }
}
