// Stand-in for Minecraft's EntityRenderState: what a renderer reads off an entity.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
    public double x, y, z;
    public boolean isInvisible;
    public int lightCoords = 0xF000F0;
    public int outlineColor;
}
