// Stand-in for Blaze3D's RenderPipeline: a named pipeline, recorded by the GUI.
package net.minecraft.client.renderer;

public record RenderPipeline(String id) {}
