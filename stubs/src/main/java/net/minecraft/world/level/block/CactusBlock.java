// Stand-in for Minecraft's CactusBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class CactusBlock extends Block {

    @Override
    public boolean canSurvive(BlockState state, Level level, BlockPos pos) {
        for (Direction side : Direction.values()) {
            // Any non-air side neighbour fails here, while Minecraft fails only solid or lava
            // ones.
            if (side.getStepY() == 0 && !level.isEmptyBlock(pos.relative(side))) {
                return false;
            }
        }
        BlockState below = level.getBlockState(pos.below());
        return below.is(this) || below.is(Blocks.SAND);
    }
}
