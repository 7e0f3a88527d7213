/*
 * Client-side copy of mana, starting at 100 until a sync sets it.
 */
package com.calnoria.client;

public class ClientManaData {
    private static float mana = 100;

    public static float getMana() {
        return mana;
    }

    public static void setMana(float mana) {
        ClientManaData.mana = mana;
    }
}
