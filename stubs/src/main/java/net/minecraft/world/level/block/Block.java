// Stand-in for Minecraft's Block: its loot is one of its own item.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final int UPDATE_CLIENTS = 2, UPDATE_ALL = 3;

    private final BlockState defaultState = new BlockState(this, 0);
    private final Item item = new Item(new Item.Properties());

    public BlockState defaultBlockState() { return defaultState; }
    public Item asItem() { return item; }

    public boolean canSurvive(BlockState state, Level level, BlockPos pos) {
        return true;
    }

    /**
     * Every block drops exactly one of its own item, ignoring loot tables, tool and entity, unlike
     * Minecraft.
     */
    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity,
            Entity entity, ItemStack tool) {
        return List.of(new ItemStack(state.getBlock().asItem()));
    }

    public static void dropResources(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity,
            Entity entity, ItemStack tool) {
        if (level instanceof ServerLevel server) {
            getDrops(state, server, pos, blockEntity, entity, tool).forEach(stack -> popResource(level, pos, stack));
        }
    }

    /**
     * Spawns at the exact block centre, without Minecraft's random offset or block-drop gamerule
     * check.
     */
    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack));
    }

    public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity,
            ItemStack tool) {
        dropResources(state, level, pos, blockEntity, player, tool);
    }
}
