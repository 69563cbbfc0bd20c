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

public class EntityType {
    static final Map<String, EntityType> TYPES = new HashMap<>();
    public static final EntityType WOLF = new EntityType("wolf", 0.68, TamableAnimal::new);
    public static final EntityType PLAYER = new EntityType("player", 1.62, null), ITEM = new EntityType("item", 0.2, null);
    final ResourceLocation id;
    final double eyeHeight;
    final BiFunction<EntityType, Level, Entity> factory;

    EntityType(String path, double eyeHeight, BiFunction<EntityType, Level, Entity> factory) {
        id = new ResourceLocation("minecraft", path);
        this.eyeHeight = eyeHeight;
        this.factory = factory;
        TYPES.put(id.toString(), this);
    }
    public Component m_20676_() { return Component.m_237115_("entity." + id.m_135827_() + "." + id.m_135815_()); }
    public static ResourceLocation m_20613_(EntityType type) { return type.id; }
    public static Optional<Entity> m_20642_(CompoundTag tag, Level level) {
        return Optional.ofNullable(TYPES.get(tag.m_128461_("id"))).filter(type -> type.factory != null).map(type -> {
            Entity entity = type.factory.apply(type, level);
            entity.data.putAll(tag);
            return entity;
        });
    }
}
