package com.renretra.oddments.mixin;

import com.renretra.oddments.Oddments;

import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * Keeps creeper explosions from breaking blocks: a {@code ModifyArg} on the
 * {@code Level.explode} call in {@code Creeper.explodeCreeper} swaps its
 * explosion interaction for {@code NONE}.
 */
@Mixin(Creeper.class)
public abstract class CreeperMixin {

	/**
	 * Without an index, ModifyArg picks the only ExplosionInteraction parameter of explode, and
	 * the other arguments pass through untouched.
	 */
	@ModifyArg(method = "explodeCreeper", at = @At(value = "INVOKE",
			target = "Lnet/minecraft/world/level/Level;explode"))
	private Level.ExplosionInteraction gentlecreepers$keepBlocks(Level.ExplosionInteraction interaction) {
		// NONE still hurts the entities in range; only the blocks are spared.
		return Oddments.on("gentle_creepers") ? Level.ExplosionInteraction.NONE : interaction;
	}
}
