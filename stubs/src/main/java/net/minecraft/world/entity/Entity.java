// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    EntityType type;
    Level level;
    CompoundTag data = new CompoundTag();
    double x, y, z;
    float yRot;

    public Entity(EntityType type, Level level) {
        this.type = type;
        this.level = level;
        data.m_128359_("id", type.id().toString());
        data.m_128359_("UUID", UUID.randomUUID().toString());
    }
    public Level m_9236_() { return level; }
    public UUID m_20148_() { return UUID.fromString(data.m_128461_("UUID")); }
    public EntityType m_6095_() { return type; }
    public boolean m_8077_() { return data.m_128441_("CustomName"); }
    public Component m_7770_() { return m_8077_() ? Component.Serializer.m_130701_(data.m_128461_("CustomName")) : null; }
    public void m_6593_(Component name) { data.m_128359_("CustomName", Component.Serializer.m_130703_(name)); }
    public float m_146908_() { return yRot; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public Vec3 m_146892_() { return new Vec3(x, y + type.eyeHeight(), z); }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { this.x = x; this.y = y; this.z = z; this.yRot = yRot; }
    /**
     * Spawns even an empty stack; Minecraft returns null for one.
     */
    public ItemEntity m_19983_(ItemStack stack) {
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }
    /**
     * Always copies all data and returns true; Minecraft returns false for passengers, among other
     * cases.
     */
    public boolean m_20086_(CompoundTag tag) { tag.putAll(data); return true; }
}
