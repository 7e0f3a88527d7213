// Stand-in for Fabric's FabricDataGenerator: never run, so empty.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
}
