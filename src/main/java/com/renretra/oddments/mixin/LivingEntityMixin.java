package com.renretra.oddments.mixin;

import com.renretra.oddments.Oddments;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.equine.AbstractHorse;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes tamed pets immune to their owner and to falls/fire.
 *
 * <p>Maps to {@link LivingEntity#hurtServer}
 * ({@code (level, source, amount) -> boolean}): a {@code HEAD} cancel returns
 * {@code false} (not hurt), before any damage applies. It spares a tamed
 * {@link TamableAnimal} or tamed {@link AbstractHorse}, and only when the
 * damage is fire, a fall, or caused by the owner; all other damage applies
 * as usual.
 */
@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {

	@Inject(method = "hurtServer", at = @At("HEAD"), cancellable = true)
	private void safepets$protect(ServerLevel level, DamageSource source, float amount,
			CallbackInfoReturnable<Boolean> cir) {
		if (!Oddments.on("safe_pets")) {
			return;
		}
		Object self = this;
		// Taming is checked per type because TamableAnimal and AbstractHorse expose it under
		// different method names.
		boolean tamed = (self instanceof TamableAnimal pet && pet.isTame())
				|| (self instanceof AbstractHorse horse && horse.isTamed());
		if (!tamed) {
			return;
		}
		// The cast relies on both accepted types implementing OwnableEntity.
		Entity owner = ((OwnableEntity) self).getOwner();
		Entity attacker = source.getEntity();
		// The null check stops ownerless damage matching a null owner.
		if (source.is(DamageTypeTags.IS_FIRE) || source.is(DamageTypeTags.IS_FALL)
				|| (attacker != null && attacker == owner)) {
			// Returning false reports the pet as not hurt and skips all damage handling.
			cir.setReturnValue(false);
		}
	}
}
