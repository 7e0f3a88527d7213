// Stand-in for Fabric's DataGeneratorEntrypoint: the "fabric-datagen" entrypoint, declared only.
package net.fabricmc.fabric.api.datagen.v1;

public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator generator);
}
