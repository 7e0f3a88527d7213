// Stand-in for Fabric API's KeyMappingHelper.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;

public class KeyMappingHelper {
    /**
     * No duplicate check, unlike Fabric API, which rejects a second mapping with the same name.
     */
    public static KeyMapping registerKeyMapping(KeyMapping mapping) { KeyMapping.ALL.add(mapping); return mapping; }
}
