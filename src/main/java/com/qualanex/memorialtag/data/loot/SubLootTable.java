/*
 * A loot table sub-provider whose generating method passes nothing to its output, so it
 * contributes no loot tables.
 */
package com.qualanex.memorialtag.data.loot;

import java.util.function.BiConsumer;

import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;

import org.jetbrains.annotations.NotNull;

public class SubLootTable implements LootTableSubProvider {

    @Override
    public void m_245126_(@NotNull BiConsumer<ResourceLocation, LootTable.Builder> output) {

    }
}
