/*
 * Builds deferred registers tied to the mod id and attaches the item and block registers to the
 * mod event bus; MemorialTag calls register from its constructor, before its other setup steps.
 */
package com.qualanex.memorialtag.common.registry;

import com.qualanex.memorialtag.MemorialTag;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.IForgeRegistry;

public class ModRegistries {
    public static <T> DeferredRegister<T> createRegistry(IForgeRegistry<T> registry) {
        return DeferredRegister.create(registry, MemorialTag.MODID);
    }

    public static void register(IEventBus modEventBus) {
        ModItems.ITEMS.register(modEventBus);
        ModBlocks.BLOCKS.register(modEventBus);
    }
}
