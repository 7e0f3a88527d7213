/*
 * Declares three player data attachments, each saved with its record's CODEC, sent to all clients
 * with its STREAM_CODEC and carried over on death. The types register while the class initializes,
 * so calling the empty initialize method during mod setup is what makes registration happen at
 * load.
 */
package com.calnoria.attachment;

import com.calnoria.CalnoRia;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

public class ModAttachments {
    public static final AttachmentType<BackWeaponData> BACK_WEAPON = AttachmentRegistry.<BackWeaponData>builder()
            .persistent(BackWeaponData.CODEC)
            .syncWith(BackWeaponData.STREAM_CODEC, AttachmentSyncPredicate.all())
            .copyOnDeath()
            .buildAndRegister(CalnoRia.id("back_weapon"));

    public static final AttachmentType<FirelightData> FIRELIGHT_MARK = AttachmentRegistry.<FirelightData>builder()
            .persistent(FirelightData.CODEC)
            .syncWith(FirelightData.STREAM_CODEC, AttachmentSyncPredicate.all())
            .copyOnDeath()
            .buildAndRegister(CalnoRia.id("firelight_mark"));

    public static final AttachmentType<ManaData> MANA_DATA = AttachmentRegistry.<ManaData>builder()
            .persistent(ManaData.CODEC)
            .syncWith(ManaData.STREAM_CODEC, AttachmentSyncPredicate.all())
            .copyOnDeath()
            .buildAndRegister(CalnoRia.id("mana_data"));

    /**
     * The body is empty; the call only triggers the static initializers above.
     */
    public static void initialize() { }
}
