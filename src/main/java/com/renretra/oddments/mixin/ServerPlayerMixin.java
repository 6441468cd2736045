/*
 * Sends a dying server player a system chat message, built by DeathCoordinates.message from their
 * block coordinates and dimension identifier; the hook runs at the head of die, before any of its
 * own code.
 */
package com.renretra.oddments.mixin;

import com.renretra.deathcoordinates.DeathCoordinates;
import com.renretra.oddments.Oddments;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Tells the player where they died: a {@code HEAD} injection on
 * {@link ServerPlayer#die}. Its message format is {@link DeathCoordinates#message}.
 */
@Mixin(ServerPlayer.class)
public abstract class ServerPlayerMixin {

	@Inject(method = "die", at = @At("HEAD"))
	private void deathcoordinates$tell(DamageSource source, CallbackInfo ci) {
		// Only an explicit false in the config skips the message; a missing key counts as on.
		if (!Oddments.on("death_coordinates")) {
			return;
		}
		ServerPlayer self = (ServerPlayer) (Object) this;
		// The dimension is passed as its identifier string.
		self.sendSystemMessage(Component.literal(DeathCoordinates.message(
				self.getBlockX(), self.getBlockY(), self.getBlockZ(),
				self.level().dimension().identifier().toString())));
	}
}
