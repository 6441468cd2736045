// Stand-in for Minecraft's BlockState: a block and its age, the one property here.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class BlockState extends BlockBehaviour.BlockStateBase {
    private final Block block;
    private final int age;

    public BlockState(Block block, int age) {
        this.block = block;
        this.age = age;
    }

    public Block getBlock() { return block; }
    public boolean is(Block other) { return block == other; }
    /**
     * Ignores the property asked for, and setValue builds a new, uncached state.
     */
    public int getValue(IntegerProperty property) { return age; }
    public BlockState setValue(IntegerProperty property, int value) { return new BlockState(block, value); }

    public boolean canSurvive(Level level, BlockPos pos) {
        return block.canSurvive(this, level, pos);
    }
}
