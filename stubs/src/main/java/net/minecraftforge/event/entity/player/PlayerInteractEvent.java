// Forge stand-in.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;

/**
 * The cancellation result stays null until set here, where Forge starts it at PASS.
 */
public interface PlayerInteractEvent {
    class RightClickBlock {
        Player player;
        InteractionHand hand;
        BlockPos pos;
        Direction face;
        public boolean canceled;
        public InteractionResult result;

        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos, Direction face) {
            this.player = player; this.hand = hand; this.pos = pos; this.face = face;
        }
        public Player getEntity() { return player; }
        public InteractionHand getHand() { return hand; }
        public BlockPos getPos() { return pos; }
        public Direction getFace() { return face; }
        public void setCanceled(boolean canceled) { this.canceled = canceled; }
        public void setCancellationResult(InteractionResult result) { this.result = result; }
    }
}
