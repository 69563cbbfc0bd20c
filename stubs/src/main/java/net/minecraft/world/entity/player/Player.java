// Minecraft stand-in.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    Abilities abilities = new Abilities();
    public List<ItemStack> inventory = new ArrayList<>();

    public Player(Level level) { super(EntityType.PLAYER, level); }
    public Abilities m_150110_() { return abilities; }
    /**
     * Never merges stacks or takes part of one, unlike Minecraft.
     */
    public boolean m_36356_(ItemStack stack) { return inventory.size() < 36 && inventory.add(stack.m_41620_(stack.m_41613_())); }

    public static class Abilities {
        public boolean f_35937_;
    }
}
