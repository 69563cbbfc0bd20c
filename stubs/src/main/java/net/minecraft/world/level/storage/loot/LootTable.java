// Minecraft stand-in.
package net.minecraft.world.level.storage.loot;

/**
 * Builder is empty here; Minecraft's builder collects loot pools.
 */
public interface LootTable {
    class Builder {}
}
