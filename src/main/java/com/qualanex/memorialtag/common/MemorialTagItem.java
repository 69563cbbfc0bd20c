/*
 * Shows memorial data stored as string fields on the stack: the item name gains the dead entity's
 * name in parentheses, and the tooltip lists the death message and how many days ago the death
 * was. Both paths read the keys that MemorialTagEvents writes, and both use readComponent to turn
 * stored text into components.
 */
package com.qualanex.memorialtag.common;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class MemorialTagItem extends Item {
    public MemorialTagItem(Properties properties) {
        super(properties);
    }

    /**
     * Prefers the stored name component and falls back to the plain MemorialEntityName text. With
     * neither, or with no tag at all, the base name is returned unchanged. A base of X and a
     * stored name Rex yields X (Rex).
     */
    @Override
    public Component m_7626_(ItemStack pStack) {
        Component base = super.m_7626_(pStack);
        CompoundTag tag = pStack.m_41783_();
        if (tag == null) {
            return base;
        }
        Component name = readComponent(
                tag.m_128461_("MemorialEntityNameComponent"),
                tag.m_128461_("MemorialEntityName")
        );
        if (name == null) {
            return base;
        }
        return base.m_6881_().m_130946_(" (").m_7220_(name).m_130946_(")");
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents,
                                TooltipFlag pIsAdvanced) {
        CompoundTag tag = pStack.m_41783_();
        if (tag == null) return;
        Component deathMsg = readComponent(
                tag.m_128461_("MemorialDeathMessage"),
                "Unknown"
        );
        if (deathMsg != null) {
            pTooltipComponents.add(
                    Component.m_237115_("tooltip.memorialtag.cause_of_death")
                            .m_130946_(": ").m_7220_(deathMsg)
                            .m_130940_(ChatFormatting.WHITE)
            );
        }
        // The day line needs a level. The gap is clamped at zero, so a stored day 3 against a
        // current day 1 shows 0 rather than -2.
        if (pLevel != null && tag.m_128441_("MemorialDeathDay")) {
            long deathDay = tag.m_128454_("MemorialDeathDay");
            long currentDay = pLevel.m_46468_() / 24000L;
            long dayDelta = Math.max(0, currentDay - deathDay);
            pTooltipComponents.add(
                    Component.m_237110_("tooltip.memorialtag.died_days_ago", dayDelta)
                            .m_130940_(ChatFormatting.YELLOW)
            );
        }
    }

    /**
     * Tries to build a component from json; a null result or any exception falls through to the
     * fallback text. Null comes back only when both strings are null or empty.
     */
    @Nullable
    private static Component readComponent(String json, String fallback) {
        if (json != null && !json.isEmpty()) {
            try {
                Component parsed = Component.Serializer.m_130701_(json);
                if (parsed != null) {
                    return parsed;
                }
            } catch (Exception ignored) {}
        }
        if (fallback != null && !fallback.isEmpty()) {
            return Component.m_237113_(fallback);
        }
        return null;
    }
}
