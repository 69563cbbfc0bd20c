// Minecraft stand-in.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

/**
 * The death message key never gets a killer variant here, unlike Minecraft.
 */
public record DamageSource(String id) {
    public Component m_6157_(LivingEntity victim) {
        return Component.m_237110_("death.attack." + id, victim.m_8077_() ? victim.m_7770_() : victim.m_6095_().m_20676_());
    }
}
