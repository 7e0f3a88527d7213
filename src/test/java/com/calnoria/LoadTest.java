/*
 * Boots the game once and checks that the mixins are applied and that the mod's items, entity
 * type, effect, sound, data component, attachment, network payloads and creative tab are
 * registered under its ids.
 */
package com.calnoria;

import static org.junit.jupiter.api.Assertions.*;

import com.calnoria.attachment.ModAttachments;
import com.calnoria.client.BackWeaponAccess;
import com.calnoria.effect.ModEffects;
import com.calnoria.entity.ModEntities;
import com.calnoria.index.ModSounds;
import com.calnoria.item.ModDataComponents;
import com.calnoria.item.ModItems;
import com.calnoria.networking.BackWeaponActionPayload;
import com.calnoria.networking.SyncManaPayload;
import com.calnoria.util.PlayerAttackStrengthAccess;

import java.util.List;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class LoadTest extends GameTest {

    @Test
    void bootWeavesMixinsAndRegistersTheMod() {
        // Each check passes only if a mixin added the interface to the server player or to a fresh
        // avatar render state.
        assertInstanceOf(PlayerAttackStrengthAccess.class, server());
        assertInstanceOf(BackWeaponAccess.class, new AvatarRenderState());

        // The order of this list is also the expected order of the creative tab's items, which the
        // last assertion checks.
        List<String> ids = List.of("scythe", "anchorblade", "amarite_sword", "ashen_spear", "wicked_scythe",
                "firelight", "excalibur_morgan", "twinister", "cactus_hammer");
        for (String id : ids) {
            // The id is the failure message, so a failing run names the item.
            assertNotNull(BuiltInRegistries.ITEM.getValue(CalnoRia.id(id)), id);
        }
        // assertSame checks identity: the registry must hold the very object in the mod's field,
        // not an equal one.
        assertSame(ModEntities.THROWN_ASHEN_SPEAR, BuiltInRegistries.ENTITY_TYPE.getValue(CalnoRia.id("thrown_ashen_spear")));
        assertSame(ModEffects.STUN.value(), BuiltInRegistries.MOB_EFFECT.getValue(CalnoRia.id("stun")));
        assertSame(ModSounds.ITEM_FIRELIGHT_TARGET, BuiltInRegistries.SOUND_EVENT.getValue(CalnoRia.id("item.firelight.target")));
        assertSame(ModDataComponents.ASHEN_SPEAR_CHARGING, BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(CalnoRia.id("ashen_spear_charging")));
        assertSame(ModAttachments.MANA_DATA, AttachmentRegistry.get(CalnoRia.id("mana_data")));
        // Payloads are looked up by direction: the back-weapon action is expected client-to-server
        // and the mana sync server-to-client.
        assertTrue(PayloadTypeRegistry.serverboundPlay().contains(BackWeaponActionPayload.TYPE.id()));
        assertTrue(PayloadTypeRegistry.clientboundPlay().contains(SyncManaPayload.TYPE.id()));

        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(CalnoRia.id("arsenal"));
        assertEquals("New Arsenal", tab.getDisplayName().getString());
        assertSame(ModItems.SCYTHE, tab.getIconItem().getItem());
        // Compares registry paths in order, so the tab must list exactly these nine items, in this
        // order, with nothing extra.
        assertEquals(ids, tab.getDisplayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList());
    }
}
