// Stand-in for Minecraft's Enderman.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Enderman extends LivingEntity {
    private final EndermanTakeBlockGoal takeBlockGoal = new EndermanTakeBlockGoal(this);
    BlockState carried;

    public Enderman(Level level) {
        super(level);
    }

    public BlockState getCarriedBlock() {
        return carried;
    }

    public void aiStep() {
        if (takeBlockGoal.canUse()) {
            takeBlockGoal.tick();
        }
    }

    static class EndermanTakeBlockGoal {
        private final Enderman enderman;

        EndermanTakeBlockGoal(Enderman enderman) {
            this.enderman = enderman;
        }

        public boolean canUse() {
            // The game also needs mob griefing to be on and a random roll.
            return enderman.carried == null;
        }

        /** Takes the first block beside it out of the level and carries it. */
        public void tick() {
            Level level = enderman.level();
            for (Direction side : Direction.values()) {
                BlockPos pos = enderman.blockPosition().relative(side);
                // Any block is taken here; the game takes only blocks in its enderman-holdable
                // tag.
                if (side.getStepY() == 0 && !level.isEmptyBlock(pos)) {
                    enderman.carried = level.getBlockState(pos);
                    level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
                    return;
                }
            }
        }
    }
}
