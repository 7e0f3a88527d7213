/*
 * Declares one accessor returning a player's last attack strength as float.
 */
package com.calnoria.util;

public interface PlayerAttackStrengthAccess {
    float calnoRia$getLastAttackStrength();
}
