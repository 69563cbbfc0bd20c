// Minecraft stand-in.
package net.minecraft.world.effect;

import net.minecraft.world.effect.MobEffects.MobEffect;

public record MobEffectInstance(MobEffect effect, int duration, int amplifier) {
    public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }
}
