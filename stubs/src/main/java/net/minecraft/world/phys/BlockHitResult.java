// Stand-in for Minecraft's BlockHitResult: the block a ray hit, and the face it came in through.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos pos;

    public BlockHitResult(Vec3 location, Type type, Direction direction, BlockPos pos) {
        super(location, type);
        this.direction = direction;
        this.pos = pos;
    }

    public Direction getDirection() { return direction; }
    public BlockPos getBlockPos() { return pos; }
}
