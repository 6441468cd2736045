/*
 * Gives the player a single-stack item that casts a ray up to RANGE blocks along their view and
 * spawns a lightning bolt where it lands, with thunder and spark particles, then starts a
 * 30-second cooldown. onInitialize registers the item under KEY and lists it in the tools tab.
 * Only the server side of use does this work; the client just reports SUCCESS.
 */
package dev.calvavik.storm_totem;

import com.renretra.oddments.Oddments;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Storm Totem — strikes lightning where the player is looking (up to 40 blocks), on a cooldown. */
public class StormTotemMod implements ModInitializer {
    public static final String MOD_ID = "storm_totem";

    public static final ResourceKey<Item> KEY = ResourceKey.create(
        Registries.ITEM, Identifier.fromNamespaceAndPath(MOD_ID, "storm_totem"));
    public static final Item STORM_TOTEM = new StormTotemItem(
        new Item.Properties().setId(KEY).stacksTo(1));

    @Override
    public void onInitialize() {
        Registry.register(BuiltInRegistries.ITEM, KEY, STORM_TOTEM);
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)
            .register(output -> output.accept(STORM_TOTEM));
    }

    public static class StormTotemItem extends Item {
        private static final double RANGE = 40.0;
        private static final int COOLDOWN_TICKS = 600; // 30s

        public StormTotemItem(Properties properties) { super(properties); }

        @Override
        public InteractionResult use(Level level, Player user, InteractionHand hand) {
            // When Oddments.on returns false, nothing happens and no cooldown starts.
            if (!Oddments.on("storm_totem")) return InteractionResult.PASS;
            ItemStack stack = user.getItemInHand(hand);
            if (level instanceof ServerLevel world) {
                Vec3 eye = user.getEyePosition();
                // The endpoint is RANGE blocks from the eye along the view direction, at a partial
                // tick of 1.0.
                Vec3 target = eye.add(user.getViewVector(1.0F).scale(RANGE));
                // The ray stops at block outline shapes and ignores fluids, so it passes through
                // water to the block beneath.
                BlockHitResult hit = level.clip(new ClipContext(eye, target,
                    ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, user));
                // On a block hit, the strike moves one step out of the struck face; looking down
                // at the top of a block at (10,64,5) gives (10,65,5). On a miss, it uses the block
                // holding the 40-block endpoint, which may be mid-air.
                BlockPos strikePos = hit.getType() == HitResult.Type.BLOCK
                    ? hit.getBlockPos().relative(hit.getDirection())
                    : BlockPos.containing(target);

                // If create returns null, no bolt spawns, but the thunder, particles and cooldown
                // still follow.
                LightningBolt bolt = EntityTypes.LIGHTNING_BOLT.create(world, EntitySpawnReason.COMMAND);
                if (bolt != null) {
                    // The bolt is placed at the bottom center of the block, so (10,65,5) becomes
                    // (10.5,65,5.5).
                    bolt.snapTo(Vec3.atBottomCenterOf(strikePos));
                    world.addFreshEntity(bolt);
                }
                world.playSound(null, strikePos, SoundEvents.LIGHTNING_BOLT_THUNDER,
                    SoundSource.WEATHER, 4.0F, 1.0F);
                // Sparks appear one block above the block's center, at (10.5,66.5,5.5) in the same
                // example.
                Vec3 center = Vec3.atCenterOf(strikePos);
                world.sendParticles(ParticleTypes.ELECTRIC_SPARK, center.x, center.y + 1.0, center.z,
                    30, 0.5, 0.5, 0.5, 0.15);
                // At 20 ticks per second, 600 ticks is 30 seconds, and the cooldown applies
                // whether or not a bolt spawned.
                user.getCooldowns().addCooldown(stack, COOLDOWN_TICKS);
                return InteractionResult.SUCCESS_SERVER;
            }
            return InteractionResult.SUCCESS;
        }
    }
}
