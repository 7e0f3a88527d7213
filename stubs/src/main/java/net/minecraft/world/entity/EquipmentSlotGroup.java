// Stand-in for Minecraft's EquipmentSlotGroup: which slots a modifier applies in.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
    ANY, MAINHAND, OFFHAND, HAND;
    public boolean test(EquipmentSlot slot) {
        return this == ANY || (this == MAINHAND || this == HAND) && slot == EquipmentSlot.MAINHAND || (this == OFFHAND || this == HAND) && slot == EquipmentSlot.OFFHAND;
    }
}
