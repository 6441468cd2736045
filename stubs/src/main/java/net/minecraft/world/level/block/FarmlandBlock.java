// Stand-in for Minecraft's FarmlandBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class FarmlandBlock extends Block {

    /**
     * Always tramples, without Minecraft's random, fall-distance or entity checks.
     */
    public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity) {
        turnToBaseBlock(entity, state, level, pos);
    }

    public void turnToBaseBlock(Entity entity, BlockState state, Level level, BlockPos pos) {
        level.setBlock(pos, Blocks.DIRT.defaultBlockState(), UPDATE_ALL);
    }
}
