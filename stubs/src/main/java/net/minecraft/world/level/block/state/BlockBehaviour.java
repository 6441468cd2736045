// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {

    public abstract static class BlockStateBase {

        /**
         * Always PASS, while Minecraft hands off to the block's own useWithoutItem.
         */
        public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
            return InteractionResult.PASS;
        }
    }
}
