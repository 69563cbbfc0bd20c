/*
 * Holds the mod's deferred block register for the Forge block registry; this class adds no blocks
 * to it.
 */
package com.qualanex.memorialtag.common.registry;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = ModRegistries.createRegistry(ForgeRegistries.BLOCKS);
}
