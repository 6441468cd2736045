// Stand-in for Minecraft's SugarCaneBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class SugarCaneBlock extends Block {

    @Override
    public boolean canSurvive(BlockState state, Level level, BlockPos pos) {
        // No adjacent-water check, unlike Minecraft's sugar cane.
        BlockState below = level.getBlockState(pos.below());
        return below.is(this) || below.is(Blocks.DIRT) || below.is(Blocks.SAND);
    }
}
