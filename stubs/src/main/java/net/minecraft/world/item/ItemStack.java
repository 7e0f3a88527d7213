// Stand-in for Minecraft's ItemStack: an item, a count and its components, with save and network codecs.
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);

    /** id, count and the components that differ from the item's defaults. */
    public static final Codec<ItemStack> CODEC = Codec.of(stack -> {
        JsonObject json = new JsonObject(), components = new JsonObject();
        json.addProperty("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
        json.addProperty("count", stack.count);
        stack.patch(true).forEach((type, value) -> components.add(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString(), encode(type, value)));
        json.add("components", components);
        return json;
    }, json -> {
        JsonObject o = json.getAsJsonObject();
        // Nothing is checked here; Minecraft's codec rejects air and counts outside 1 to 99.
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(o.get("id").getAsString())), o.get("count").getAsInt());
        if (o.has("components")) o.getAsJsonObject("components").entrySet().forEach(e -> {
            DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(Identifier.parse(e.getKey()));
            stack.components.put(type, type.codec().decode(e.getValue()));
        });
        return stack;
    });

    /** Count (0 for empty), item id, then the changed components that have a stream codec. */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.of((buf, stack) -> {
        buf.writeVarInt(stack.isEmpty() ? 0 : stack.count);
        if (stack.isEmpty()) return;
        buf.writeUtf(BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
        Map<DataComponentType<?>, Object> patch = stack.patch(false);
        buf.writeVarInt(patch.size());
        patch.forEach((type, value) -> { buf.writeUtf(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString()); write(buf, type, value); });
    }, buf -> {
        int count = buf.readVarInt();
        if (count == 0) return EMPTY;
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(buf.readUtf())), count);
        for (int n = buf.readVarInt(); n > 0; n--) {
            DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(Identifier.parse(buf.readUtf()));
            stack.components.put(type, type.streamCodec().decode(buf));
        }
        return stack;
    });

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
        this.components = new LinkedHashMap<>(this.item == null ? Map.of() : this.item.components());
    }

    private Map<DataComponentType<?>, Object> patch(boolean persistent) {
        Map<DataComponentType<?>, Object> patch = new LinkedHashMap<>();
        components.forEach((type, value) -> {
            // Only components present and unequal to the item's defaults are kept, so a default
            // that was removed is never written and comes back on decode; Minecraft's patch
            // records removals.
            if (!Objects.equals(item.components().get(type), value) && (persistent ? type.codec() : type.streamCodec()) != null) patch.put(type, value);
        });
        return patch;
    }

    @SuppressWarnings("unchecked")
    private static <T> JsonElement encode(DataComponentType<T> type, Object value) { return type.codec().encode((T) value); }
    @SuppressWarnings("unchecked")
    private static <T> void write(RegistryFriendlyByteBuf buf, DataComponentType<T> type, Object value) { type.streamCodec().encode(buf, (T) value); }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void shrink(int amount) { count -= amount; }
    public boolean is(Item item) { return getItem() == item; }
    public boolean is(TagKey<Item> tag) { return BuiltInRegistries.ITEM.isInTag(getItem(), tag); }

    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) { return (T) components.put(type, value); }
    @SuppressWarnings("unchecked")
    public <T> T remove(DataComponentType<T> type) { return (T) components.remove(type); }

    public ItemStack copy() { return copyWithCount(count); }
    public ItemStack copyWithCount(int count) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.components.clear();
        copy.components.putAll(components);
        return copy;
    }

    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.isEmpty() && b.isEmpty() || isSameItem(a, b) && a.components.equals(b.components); }

    public int getMaxDamage() { Integer max = get(DataComponents.MAX_DAMAGE); return max == null ? 0 : max; }
    public int getDamageValue() { return has(DataComponents.DAMAGE) ? get(DataComponents.DAMAGE) : 0; }
    public void setDamageValue(int damage) { set(DataComponents.DAMAGE, damage); }
    public boolean isDamageableItem() { return getMaxDamage() > 0; }
    public boolean nextDamageWillBreak() { return isDamageableItem() && getDamageValue() >= getMaxDamage() - 1; }

    /** Adds damage; the stack breaks (shrinks) when it reaches its maximum. Creative players take none. */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        // Unlike Minecraft, Unbreaking is not applied, the slot argument is unused and breaking
        // plays no sound or event.
        if (!isDamageableItem() || entity instanceof Player p && p.hasInfiniteMaterials()) return;
        setDamageValue(getDamageValue() + amount);
        if (getDamageValue() >= getMaxDamage()) shrink(1);
    }
    public void hurtWithoutBreaking(int amount, Player player) {
        if (isDamageableItem() && !player.hasInfiniteMaterials()) setDamageValue(Math.min(getDamageValue() + amount, getMaxDamage() - 1));
    }

    public float getDestroySpeed(BlockState state) { Tool tool = get(DataComponents.TOOL); return tool == null ? 1.0F : tool.getMiningSpeed(state); }
    public void hurtEnemy(LivingEntity target, LivingEntity attacker) { getItem().hurtEnemy(this, target, attacker); }
    /** An item on the player's cooldown is refused, as the game's use path does on each side. */
    public InteractionResult use(Level level, Player player, InteractionHand hand) { return player.getCooldowns().isOnCooldown(this) ? InteractionResult.PASS : getItem().use(level, player, hand); }
    public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }
    public void onUseTick(Level level, LivingEntity user, int remaining) { getItem().onUseTick(level, user, this, remaining); }
    public boolean releaseUsing(Level level, LivingEntity user, int timeLeft) { return getItem().releaseUsing(this, level, user, timeLeft); }
    public int getUseDuration(LivingEntity user) { return getItem().getUseDuration(this, user); }
    public ItemUseAnimation getUseAnimation() { return getItem().getUseAnimation(this); }

    @Override public String toString() { return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem()); }
}
