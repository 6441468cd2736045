package com.renretra.oddments.mixin;

import com.renretra.oddments.Oddments;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Right-click to harvest a fully grown crop, replanting it at age 0. Injects at
 * the {@code HEAD} of {@code BlockStateBase.useWithoutItem}.
 *
 * <p>It acts only on mature {@link CropBlock}s for non-spectators, so anything
 * else is unchanged. {@link Block#dropResources} drops the loot, the state is
 * set back to age 0, and the break sound plays.
 */
@Mixin(BlockBehaviour.BlockStateBase.class)
public abstract class BlockStateBaseMixin {

	@Inject(method = "useWithoutItem", at = @At("HEAD"), cancellable = true)
	private void rightclickharvest$harvest(Level level, Player player, BlockHitResult hit,
			CallbackInfoReturnable<InteractionResult> cir) {
		if (!Oddments.on("right_click_harvest")) {
			return;
		}
		BlockState state = (BlockState) (Object) this;
		// The spectator check keeps spectators from harvesting; an immature crop falls through to
		// vanilla use.
		if (state.getBlock() instanceof CropBlock crop && crop.isMaxAge(state) && !player.isSpectator()) {
			// Only the server drops loot and changes the block; the client merely reports success
			// so the hand swings without double drops.
			if (level instanceof ServerLevel server) {
				BlockPos pos = hit.getBlockPos();
				// A null block entity and an empty tool mean drops are rolled as for an
				// unenchanted hand.
				Block.dropResources(state, server, pos, null, player, ItemStack.EMPTY);
				// UPDATE_CLIENTS sends the change without neighbour updates, so adjacent blocks
				// are not re-checked.
				server.setBlock(pos, crop.getStateForAge(0), Block.UPDATE_CLIENTS);
				server.playSound(null, pos, SoundEvents.CROP_BREAK, SoundSource.BLOCKS, 1.0F, 1.0F);
			}
			// Returning a value cancels vanilla handling on both sides, which stops the same click
			// also running the default use.
			cir.setReturnValue(level.isClientSide() ? InteractionResult.SUCCESS : InteractionResult.SUCCESS_SERVER);
		}
	}
}
