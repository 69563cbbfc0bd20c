// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

/**
 * Entities built from a tag copy the whole tag into their data instead of loading fields as
 * Minecraft does, and types without a factory (player, and also item) give empty.
 */
public record EntityType(ResourceLocation id, double eyeHeight, BiFunction<EntityType, Level, Entity> factory) {
    static final Map<String, EntityType> TYPES = new HashMap<>();
    public static final EntityType WOLF = register("wolf", 0.68, TamableAnimal::new), PLAYER = register("player", 1.62, null),
            ITEM = register("item", 0.2, null);

    static EntityType register(String path, double eyeHeight, BiFunction<EntityType, Level, Entity> factory) {
        EntityType type = new EntityType(new ResourceLocation("minecraft", path), eyeHeight, factory);
        TYPES.put(type.id.toString(), type);
        return type;
    }
    public Component m_20676_() { return Component.m_237115_("entity." + id.toString().replace(':', '.')); }
    public static ResourceLocation m_20613_(EntityType type) { return type.id; }
    public static Optional<Entity> m_20642_(CompoundTag tag, Level level) {
        return Optional.ofNullable(TYPES.get(tag.m_128461_("id"))).filter(type -> type.factory != null).map(type -> {
            Entity entity = type.factory.apply(type, level);
            entity.data.putAll(tag);
            return entity;
        });
    }
}
