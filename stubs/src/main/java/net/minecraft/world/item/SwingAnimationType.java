// Stand-in for Minecraft's SwingAnimationType.
package net.minecraft.world.item;

public enum SwingAnimationType { NONE, WHACK, STAB }
