// Forge stand-in.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

/**
 * Starts empty, so lookups give null; Forge fills its registries during registration.
 */
public class IForgeRegistry<T> {
    Map<T, ResourceLocation> keys = new HashMap<>();

    public ResourceLocation getKey(T value) { return keys.get(value); }
}
