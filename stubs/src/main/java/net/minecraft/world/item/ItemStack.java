// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    Item item;
    int count = 1;
    CompoundTag tag;

    public ItemStack(Item item) { this.item = item; }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public boolean m_150930_(Item other) { return !m_41619_() && item == other; }
    public void m_41774_(int amount) { count -= amount; }
    public int m_41613_() { return count; }
    public ItemStack m_41620_(int amount) {
        ItemStack split = new ItemStack(item);
        split.count = amount;
        // Shares the tag object; Minecraft's split gives the new stack its own copy.
        split.tag = tag;
        count -= amount;
        return split;
    }
}
