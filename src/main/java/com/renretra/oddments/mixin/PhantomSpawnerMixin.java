package com.renretra.oddments.mixin;

import com.renretra.oddments.Oddments;

import net.minecraft.world.level.levelgen.PhantomSpawner;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Stops phantoms spawning: a {@code HEAD} cancel of
 * {@link PhantomSpawner#tick}, so the spawner never reaches a player.
 */
@Mixin(PhantomSpawner.class)
public abstract class PhantomSpawnerMixin {

	@Inject(method = "tick", at = @At("HEAD"), cancellable = true)
	private void nophantoms$skip(CallbackInfo ci) {
		// The switch is read on every tick, so a reloaded config applies from the next tick.
		if (Oddments.on("no_phantoms")) {
			ci.cancel();
		}
	}
}
