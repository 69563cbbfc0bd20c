// Forge stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingConversionEvent {
    public record Post(LivingEntity getEntity, LivingEntity getOutcome) {}
}
