// Stand-in for Blaze3D's InputConstants: the key codes used.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_R = 82, KEY_G = 71, KEY_LSHIFT = 340;
}
