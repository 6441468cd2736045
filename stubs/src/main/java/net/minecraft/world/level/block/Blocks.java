// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

public final class Blocks {
    /**
     * Plain unregistered instances, told apart only by identity in BlockState.is.
     */
    public static final Block AIR = new Block(), STONE = new Block(), DIRT = new Block(), SAND = new Block();
    public static final FarmlandBlock FARMLAND = new FarmlandBlock();
    public static final CropBlock WHEAT = new CropBlock();
    public static final NetherWartBlock NETHER_WART = new NetherWartBlock();
    public static final CactusBlock CACTUS = new CactusBlock();
    public static final SugarCaneBlock SUGAR_CANE = new SugarCaneBlock();
}
