package com.renretra.oddments.mixin;

import com.renretra.oddments.Oddments;

import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.DataSlot;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Removes the anvil's Too Expensive! wall. Two edits to
 * {@code AnvilMenu.createResult}:
 * <ul>
 *   <li>the third {@code 40} literal in the method is lifted to
 *       {@link Integer#MAX_VALUE}, so that limit never applies;</li>
 *   <li>after the method has run, the cost is capped at 39.</li>
 * </ul>
 */
@Mixin(AnvilMenu.class)
public abstract class AnvilMenuMixin {

	@Shadow
	@Final
	private DataSlot cost;

	/**
	 * Ordinal 2 picks the third 40 in createResult's bytecode, so a change to that method's
	 * constants would silently move this edit.
	 */
	@ModifyConstant(method = "createResult",
			constant = @Constant(intValue = 40, ordinal = 2))
	private int anvilcap$noLimit(int limit) {
		// With the tweak off the original limit is returned unchanged, so vanilla behaviour is
		// kept.
		return Oddments.on("anvil_cap") ? Integer.MAX_VALUE : limit;
	}

	@Inject(method = "createResult", at = @At("TAIL"))
	private void anvilcap$clamp(CallbackInfo ci) {
		// Runs after the cost is computed, so a cost of 45 is shown and charged as 39.
		if (Oddments.on("anvil_cap") && cost.get() > 39) {
			cost.set(39);
		}
	}
}
