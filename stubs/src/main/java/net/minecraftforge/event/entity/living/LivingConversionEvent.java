// Forge stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public interface LivingConversionEvent {
    record Post(LivingEntity getEntity, LivingEntity getOutcome) {}
}
