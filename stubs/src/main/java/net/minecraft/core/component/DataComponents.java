// Stand-in for Minecraft's DataComponents: the item components the mod and the game use.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.Registry;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.Identifier;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.component.*;

public class DataComponents {
    /**
     * Components passed null here have codecs in the game; in this stub they carry neither codec.
     */
    public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size", null, null);
    public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage", null, null);
    public static final DataComponentType<Integer> DAMAGE = register("damage", Codec.INT, ByteBufCodecs.VAR_INT);
    public static final DataComponentType<Boolean> ENCHANTMENT_GLINT_OVERRIDE = register("enchantment_glint_override", Codec.BOOL, ByteBufCodecs.BOOL);
    public static final DataComponentType<CustomModelData> CUSTOM_MODEL_DATA = register("custom_model_data", CustomModelData.CODEC, CustomModelData.STREAM_CODEC);
    public static final DataComponentType<ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = register("attribute_modifiers", null, null);
    public static final DataComponentType<Weapon> WEAPON = register("weapon", null, null);
    public static final DataComponentType<Tool> TOOL = register("tool", null, null);
    public static final DataComponentType<PiercingWeapon> PIERCING_WEAPON = register("piercing_weapon", null, null);
    public static final DataComponentType<AttackRange> ATTACK_RANGE = register("attack_range", null, null);
    public static final DataComponentType<Float> MINIMUM_ATTACK_CHARGE = register("minimum_attack_charge", null, null);
    public static final DataComponentType<SwingAnimation> SWING_ANIMATION = register("swing_animation", null, null);
    public static final DataComponentType<UseEffects> USE_EFFECTS = register("use_effects", null, null);
    public static final DataComponentType<Holder<DamageType>> DAMAGE_TYPE = register("damage_type", null, null);

    private static <T> DataComponentType<T> register(String name, Codec<T> codec, net.minecraft.network.codec.StreamCodec<? super net.minecraft.network.RegistryFriendlyByteBuf, T> streamCodec) {
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Identifier.withDefaultNamespace(name), new DataComponentType<>(codec, streamCodec));
    }
}
