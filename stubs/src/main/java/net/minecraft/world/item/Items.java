// Minecraft stand-in.
package net.minecraft.world.item;

public interface Items {
    Item f_42747_ = new Item(new Item.Properties());
}
