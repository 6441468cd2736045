package com.renretra.oddments.mixin;

import com.renretra.oddments.Oddments;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FarmlandBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Stops entities trampling farmland back to dirt: a {@code HEAD}-cancel on
 * {@link FarmlandBlock#turnToBaseBlock} whenever an entity is the cause.
 * Calls without an entity still convert the farmland as in vanilla.
 */
@Mixin(FarmlandBlock.class)
public abstract class FarmlandBlockMixin {

	@Inject(method = "turnToBaseBlock", at = @At("HEAD"), cancellable = true)
	private void softfarmland$noTrample(Entity entity, BlockState state, Level level, BlockPos pos, CallbackInfo ci) {
		if (!Oddments.on("soft_farmland")) {
			return;
		}
		// Only entity-caused conversion is cancelled; calls with a null entity still turn farmland
		// to dirt.
		if (entity != null) {
			ci.cancel();
		}
	}
}
