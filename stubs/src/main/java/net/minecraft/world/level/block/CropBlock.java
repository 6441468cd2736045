// Stand-in for Minecraft's CropBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends Block {
    /**
     * A bare marker, since a state here holds one age whatever property is named.
     */
    public static final IntegerProperty AGE = new IntegerProperty();

    public int getMaxAge() { return 7; }
    public boolean isMaxAge(BlockState state) { return state.getValue(AGE) >= getMaxAge(); }
    public BlockState getStateForAge(int age) { return defaultBlockState().setValue(AGE, age); }
}
