// Forge stand-in.
package net.minecraftforge.registries;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public interface ForgeRegistries {
    IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();
    IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>();
}
