// Stand-in for Minecraft's RenderPipelines: the pipelines the GUI names.
package net.minecraft.client.renderer;

public final class RenderPipelines {
    public static final RenderPipeline GUI_TEXTURED = new RenderPipeline("gui_textured");
}
