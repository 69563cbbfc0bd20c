// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.level.Level;

/**
 * Owner is read as a UUID string here, not Minecraft's saved int array.
 */
public class TamableAnimal extends LivingEntity implements OwnableEntity {
    public TamableAnimal(EntityType type, Level level) { super(type, level); }
    public UUID m_21805_() { return data.m_128441_("Owner") ? UUID.fromString(data.m_128461_("Owner")) : null; }
    public void m_21816_(UUID owner) { data.m_128359_("Owner", owner.toString()); }
}
