// Stand-in for Minecraft's BlockHitResult: where a ray ended, and the block and face it hit, if any.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public record BlockHitResult(Vec3 getLocation, Type getType, Direction getDirection, BlockPos getBlockPos)
        implements HitResult {
}
