package com.qualanex.memorialtag.common.event;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * Delivery becomes due once the level tick reaches dueTick. With a null owner, the stack drops at
 * entityVec3.
 */
public record TickDelay(ItemStack stack, Player owner, Vec3 entityVec3, ServerLevel serverLevel, long dueTick) {

}
