// Stand-in for Minecraft's ItemModelResolver: fills a render state with one layer for the stack and context.
package net.minecraft.client.renderer.item;

import net.minecraft.client.resources.model.cuboid.ItemTransform;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import org.joml.Vector3f;

public class ItemModelResolver {
    private static final ItemTransform RIGHT_HAND = new ItemTransform(new Vector3f(0, 90, 45), new Vector3f(0, 0.2F, 0), new Vector3f(0.8F, 0.8F, 0.8F));
    private static final ItemTransform LEFT_HAND = new ItemTransform(new Vector3f(0, -90, -45), new Vector3f(0, 0.2F, 0), new Vector3f(0.8F, 0.8F, 0.8F));

    public void updateForLiving(ItemStackRenderState state, ItemStack stack, ItemDisplayContext context, LivingEntity entity) { update(state, stack, context); }
    public void updateForNonLiving(ItemStackRenderState state, ItemStack stack, ItemDisplayContext context, Entity entity) { update(state, stack, context); }

    /**
     * Unlike the game, this ignores the entity and the item's model definition and gives at most
     * one layer, with a fixed transform for each third-person hand.
     */
    private void update(ItemStackRenderState state, ItemStack stack, ItemDisplayContext context) {
        state.clear();
        if (stack.isEmpty()) return;
        ItemStackRenderState.LayerRenderState layer = state.newLayer();
        layer.setStack(stack);
        layer.setItemTransform(context == ItemDisplayContext.THIRD_PERSON_RIGHT_HAND ? RIGHT_HAND : context == ItemDisplayContext.THIRD_PERSON_LEFT_HAND ? LEFT_HAND : ItemTransform.NO_TRANSFORM);
    }
}
