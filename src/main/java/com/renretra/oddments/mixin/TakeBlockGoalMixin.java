package com.renretra.oddments.mixin;

import com.renretra.oddments.Oddments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Stops endermen picking up blocks by cancelling
 * {@code EndermanTakeBlockGoal.canUse} at {@code HEAD}.
 *
 * <p>Uses a string {@code targets} because the goal is an inner class that
 * cannot be referenced as a class literal.
 */
@Mixin(targets = "net.minecraft.world.entity.monster.Enderman$EndermanTakeBlockGoal")
public abstract class TakeBlockGoalMixin {

	@Inject(method = "canUse", at = @At("HEAD"), cancellable = true)
	private void calmendermen$noPickup(CallbackInfoReturnable<Boolean> cir) {
		// Returning false from canUse means the goal never starts, so endermen never pick up
		// blocks while the tweak is on.
		if (Oddments.on("calm_endermen")) {
			cir.setReturnValue(false);
		}
	}
}
