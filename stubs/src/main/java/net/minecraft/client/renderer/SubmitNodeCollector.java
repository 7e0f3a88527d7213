// Stand-in for Minecraft's SubmitNodeCollector: records the items entity renderers submit.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.model.cuboid.ItemTransform;
import net.minecraft.world.item.ItemStack;
import org.joml.Matrix4f;

public class SubmitNodeCollector {
    public final List<ItemSubmit> items = new ArrayList<>();

    public void submitItem(PoseStack poseStack, ItemStack stack, ItemTransform transform) { items.add(new ItemSubmit(stack.copy(), new Matrix4f(poseStack.last().pose()), transform)); }

    public record ItemSubmit(ItemStack stack, Matrix4f pose, ItemTransform transform) {}
}
