/*
 * Declares only an empty register method; calling it registers nothing.
 */
package com.calnoria.index;

public class ModDamageTypes {

    public static void register() {
    }
}
