package com.renretra.oddments.mixin;

import com.renretra.oddments.Oddments;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Puts the drops of a block that a player breaks straight into that player's
 * inventory: a redirect of the {@link Block#dropResources} call in
 * {@code Block.playerDestroy}.
 *
 * <p>Only breaking is redirected, so other drops, such as a right-click
 * harvest, still fall. What does not fit drops as usual.
 */
@Mixin(Block.class)
public abstract class BlockMixin {

	/**
	 * The redirect replaces the dropResources call itself, so any path that skips calling it drops
	 * nothing at the block.
	 */
	@Redirect(method = "playerDestroy", at = @At(value = "INVOKE",
			target = "Lnet/minecraft/world/level/block/Block;dropResources"))
	private void autopickup$collect(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity,
			Entity entity, ItemStack tool) {
		// With the switch off, a non-player breaker or a client-side level, the original call runs
		// with the same arguments, so nothing changes there.
		if (!Oddments.on("auto_pickup") || !(entity instanceof Player player)
				|| !(level instanceof ServerLevel server)) {
			Block.dropResources(state, level, pos, blockEntity, entity, tool);
			return;
		}
		// getDrops needs a ServerLevel, hence the pattern above; it uses the same entity and tool
		// that dropResources would get.
		for (ItemStack drop : Block.getDrops(state, server, pos, blockEntity, entity, tool)) {
			// add keeps in the stack what did not fit, and that rest drops at the block.
			if (!player.getInventory().add(drop)) {
				Block.popResource(level, pos, drop);
			}
		}
	}
}
