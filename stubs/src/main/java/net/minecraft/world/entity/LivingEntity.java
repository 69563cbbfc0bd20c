// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class LivingEntity extends Entity {
    public ItemStack mainHand = ItemStack.EMPTY, offHand = ItemStack.EMPTY;
    public List<MobEffectInstance> effects = new ArrayList<>();

    public LivingEntity(EntityType type, Level level) { super(type, level); data.put("Health", m_21233_()); }
    public float m_21233_() { return 20; }
    public float m_21223_() { return ((Number) data.get("Health")).floatValue(); }
    public boolean m_21224_() { return m_21223_() <= 0; }
    /**
     * Heals even at zero health; Minecraft's heal does nothing unless health is above zero.
     */
    public void m_5634_(float amount) { data.put("Health", Math.min(m_21233_(), m_21223_() + amount)); }
    public boolean m_7292_(MobEffectInstance effect) { return effects.add(effect); }
    public ItemStack m_21205_() { return mainHand; }
    public ItemStack m_21206_() { return offHand; }
    // Host step: the mob dies.
    public void kill(DamageSource source) {
        data.put("Health", 0f);
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        level.entities.remove(this);
    }
}
