/*
 * Makes a single-stack bell that, on the server, gives Glowing to every living entity in a cube
 * around the user. It then plays two sounds, draws four widening rings of particles at mid-body
 * height, and starts a cooldown. Use returns PASS when Oddments.on(EchoBellMod.MOD_ID) is false,
 * and plain SUCCESS on the client.
 */
package dev.calvavik.echo_bell;

import com.renretra.oddments.Oddments;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * Echo Bell: right-click to reveal all living entities within 32 blocks via glowing.
 */
public class EchoBellItem extends Item {

    /**
     * Used for both the search box, where it is the half-width so corners lie further than 32
     * blocks, and the radius of the outermost particle ring.
     */
    private static final double RADIUS = 32.0;
    private static final int GLOW_TICKS = 160; // 8s
    /**
     * 300 ticks at 20 ticks per second.
     */
    private static final int COOLDOWN_TICKS = 300; // 15s

    public EchoBellItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player user, InteractionHand hand) {
        // feature toggle
        if (!Oddments.on(EchoBellMod.MOD_ID)) return InteractionResult.PASS;

        ItemStack stack = user.getItemInHand(hand);

        // The box is the user's 1×1×1 block grown by 32 on every side, a 65-block cube. The
        // predicate accepts everything, so the user themself is also lit.
        if (level instanceof ServerLevel serverLevel) {
            // all living entities in range
            List<LivingEntity> targets = serverLevel.getEntitiesOfClass(
                    LivingEntity.class,
                    new AABB(user.blockPosition()).inflate(RADIUS),
                    e -> true
            );

            // apply glowing
            for (LivingEntity target : targets) {
                // The three false flags mark the effect as not ambient, with no swirling particles
                // and no HUD icon.
                target.addEffect(new MobEffectInstance(
                        MobEffects.GLOWING, GLOW_TICKS, 0, false, false, false));
            }

            // bell sounds
            serverLevel.playSound(null, user.blockPosition(),
                    SoundEvents.BELL_RESONATE, SoundSource.PLAYERS, 2.0F, 0.6F);
            serverLevel.playSound(null, user.blockPosition(),
                    SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.PLAYERS, 1.0F, 0.4F);

            // expanding particle ring
            double cx = user.getX();
            // getY(0.5) gives half the user's height, so the rings appear around mid-body rather
            // than at the feet.
            double cy = user.getY(0.5);
            double cz = user.getZ();
            for (int ring = 0; ring < 4; ring++) { // 4 rings
                // Ring radii step evenly out to RADIUS: 8, 16, 24 and 32.
                double ringRadius = RADIUS * (ring + 1) / 4.0;
                // Six points per block of radius keep spacing even across rings: 48, 96, 144 and
                // 192 points, 480 particles in all.
                int points = (int)(ringRadius * 6); // density at this radius
                for (int i = 0; i < points; i++) {
                    // Spaces the points at equal angles so each ring closes without a gap or
                    // overlap.
                    double angle = 2 * Math.PI * i / points;
                    // One particle per point, with a small random vertical spread of 0.1 and no
                    // speed.
                    serverLevel.sendParticles(ParticleTypes.END_ROD,
                            cx + Math.cos(angle) * ringRadius,
                            cy,
                            cz + Math.sin(angle) * ringRadius,
                            1, 0, 0.1, 0.0, 0);
                }
            }

            // Applied only on the server after the effect has been given.
            user.getCooldowns().addCooldown(stack, COOLDOWN_TICKS);
            return InteractionResult.SUCCESS_SERVER;
        }

        // client side
        return InteractionResult.SUCCESS;
    }
}
