package com.renretra.oddments.mixin;

import com.renretra.oddments.Oddments;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CactusBlock;
import net.minecraft.world.level.block.LevelEvent;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.SugarCaneBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets bone meal grow nether wart, cacti and sugar cane.
 *
 * <p>Injects at the {@code HEAD} of {@link BoneMealItem#useOn}. Nether wart
 * advances one age; for a cactus or sugar cane column shorter than three
 * blocks, one more block is added on top if it can survive there. Everything
 * else keeps the vanilla bone-meal behaviour.
 */
@Mixin(BoneMealItem.class)
public abstract class BoneMealItemMixin {

	@Inject(method = "useOn", at = @At("HEAD"), cancellable = true)
	private void bonemealplus$grow(UseOnContext context, CallbackInfoReturnable<InteractionResult> cir) {
		if (!Oddments.on("bonemeal_plus")) {
			return;
		}
		Level level = context.getLevel();
		BlockPos pos = context.getClickedPos();
		BlockState state = level.getBlockState(pos);
		Block block = state.getBlock();

		BlockState grown = null;
		BlockPos target = pos;
		// At MAX_AGE no state is produced, so fully grown wart falls through to vanilla.
		if (block instanceof NetherWartBlock && state.getValue(NetherWartBlock.AGE) < NetherWartBlock.MAX_AGE) {
			// Nether wart: advance one age (0..3).
			grown = state.setValue(NetherWartBlock.AGE, state.getValue(NetherWartBlock.AGE) + 1);
		} else if (block instanceof SugarCaneBlock || block instanceof CactusBlock) {
			// Climbing to the top first means clicking any block of the column grows the same
			// spot.
			BlockPos top = pos;
			while (level.getBlockState(top.above()).is(block)) {
				top = top.above();
			}
			// Counts the column downwards from the top, for example three stacked cane blocks give
			// height 3 and no growth.
			int height = 1;
			BlockPos b = top.below();
			while (level.getBlockState(b).is(block)) {
				height++;
				b = b.below();
			}
			BlockState candidate = block.defaultBlockState();
			// The spot above must be air and a fresh block must survive there, so a cactus next to
			// a solid block is refused.
			if (height < 3 && level.isEmptyBlock(top.above()) && candidate.canSurvive(level, top.above())) {
				grown = candidate;
				target = top.above();
			}
		}
		if (grown == null) {
			return; // not a growable spot — vanilla takes over
		}

		if (!level.isClientSide()) {
			level.setBlock(target, grown, Block.UPDATE_ALL);
			// Particles play at the clicked block, not at the new top block.
			level.levelEvent(LevelEvent.PARTICLES_AND_SOUND_PLANT_GROWTH, pos, 15);
			// One bone meal is used only on the server, once per successful growth.
			context.getItemInHand().consume(1, context.getPlayer());
		}
		cir.setReturnValue(level.isClientSide() ? InteractionResult.SUCCESS : InteractionResult.SUCCESS_SERVER);
	}
}
