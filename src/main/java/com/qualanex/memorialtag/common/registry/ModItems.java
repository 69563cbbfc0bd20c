/*
 * Registers the memorial tag item on the mod's deferred item register, which is obtained from
 * ModRegistries.
 */
package com.qualanex.memorialtag.common.registry;

import com.qualanex.memorialtag.common.MemorialTagItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    static DeferredRegister<Item> ITEMS = ModRegistries.createRegistry(ForgeRegistries.ITEMS);

    /**
     * Forge calls this supplier during registration, so MEMORIAL_TAG can be resolved only after
     * that.
     */
    public static final RegistryObject<Item> MEMORIAL_TAG = ITEMS.register("memorial_tag",
            () -> new MemorialTagItem(new Item.Properties()));

}
