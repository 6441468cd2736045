/*
 * Adds a single-stack flute item that, on the server, moves its user up to 12 blocks along their
 * look direction, stopping short of the first block the ray hits. onInitialize registers the
 * static CHORUS_FLUTE under KEY and lists it in the tools tab. When used, ChorusFluteItem.use
 * first checks Oddments.on(MOD_ID), then casts a ray from the eyes and picks a destination block.
 * It teleports the user there, plays particles and sounds at both the departure and arrival
 * points, and starts a cooldown. On the client it only reports success and leaves movement to the
 * server.
 */
package dev.calvavik.chorus_flute;

import com.renretra.oddments.Oddments;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Chorus Flute: use to warp short distance in direction of cursor. 12-block range, 6s cooldown.
 */
public class ChorusFluteMod implements ModInitializer {

    /**
     * Serves as the registry namespace and as the key passed to Oddments.on, so the item id and
     * the toggle share one name.
     */
    public static final String MOD_ID = "chorus_flute";

    // item registry key
    public static final ResourceKey<Item> KEY = ResourceKey.create(
            Registries.ITEM,
            Identifier.fromNamespaceAndPath(MOD_ID, "chorus_flute")
    );

    // instantiate item
    public static final Item CHORUS_FLUTE = new ChorusFluteItem(
            new Item.Properties()
                    .setId(KEY)
                    .stacksTo(1) // unstackable
    );

    /**
     * The item already carries KEY through setId, and it must be registered under that same key.
     */
    @Override
    public void onInitialize() {
        // add to registry
        Registry.register(BuiltInRegistries.ITEM, KEY, CHORUS_FLUTE);

        // add to creative menu
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)
                .register(entries -> entries.accept(CHORUS_FLUTE));
    }

    public static class ChorusFluteItem extends Item {
        /**
         * Length in blocks of the look ray cast from the eye position, and so the furthest a
         * single use can move the user.
         */
        private static final double RANGE = 12.0;
        private static final int COOLDOWN_TICKS = 120; // 6s

        public ChorusFluteItem(Properties properties) {
            super(properties);
        }

        @Override
        public InteractionResult use(Level level, Player user, InteractionHand hand) {
            // feature toggle
            if (!Oddments.on(MOD_ID)) return InteractionResult.PASS;

            // Fetched before teleporting so the cooldown can be put on this stack afterwards.
            ItemStack stack = user.getItemInHand(hand);

            // Only the server changes position, so no client prediction can disagree with where
            // the server puts the player.
            if (level instanceof ServerLevel serverLevel) {
                Vec3 eye = user.getEyePosition();
                Vec3 dir = user.getViewVector(1.0F);
                // The view vector has length 1, so this point lies exactly RANGE blocks away;
                // looking along +x from an eye at (0, 65.62, 0) gives (12, 65.62, 0).
                Vec3 target = eye.add(dir.scale(RANGE));

                // don't go past blocks
                BlockHitResult hit = level.clip(new ClipContext(
                        eye, target, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, user));

                // Backing off 0.6 along the ray keeps the point outside the block that was struck;
                // a wall face hit at x = 10.0 while looking along +x gives 9.4.
                Vec3 dest = (hit.getType() == HitResult.Type.BLOCK)
                        ? hit.getLocation().subtract(dir.scale(0.6)) // stand just outside block face
                        : target;

                // Captured before teleportTo so the departure particles and sound use the old
                // position.
                Vec3 from = user.position();
                // containing floors each coordinate, so x = 9.4 becomes block 9. Because dest
                // comes from the eye ray, looking level from feet at y = 64 (eye 65.62) gives feet
                // block 65.
                BlockPos feet = BlockPos.containing(dest);
                // Under a ceiling, one block lower keeps the head out of it.
                if (hit.getType() == HitResult.Type.BLOCK && hit.getDirection() == Direction.DOWN) feet = feet.below();
                // Centres the user on the block in x and z and puts their feet on its bottom face.
                user.teleportTo(feet.getX() + 0.5, feet.getY(), feet.getZ() + 0.5);

                // particles and sounds
                serverLevel.sendParticles(ParticleTypes.PORTAL, from.x, from.y + 1.0, from.z,
                        25, 0.3, 0.6, 0.3, 0.4);
                // Called after teleportTo, so user.getX/Y/Z give the arrival point.
                serverLevel.sendParticles(ParticleTypes.REVERSE_PORTAL, user.getX(), user.getY() + 1.0, user.getZ(),
                        25, 0.3, 0.6, 0.3, 0.4);

                // A null player sends the sound to every nearby listener, including the user. The
                // departure pitch is 1.3 and the arrival pitch is 1.6.
                serverLevel.playSound(null, BlockPos.containing(from),
                        SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 1.0F, 1.3F);
                serverLevel.playSound(null, user.blockPosition(),
                        SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 1.0F, 1.6F);

                // Set only on the server path, after a teleport has happened.
                user.getCooldowns().addCooldown(stack, COOLDOWN_TICKS);
                return InteractionResult.SUCCESS_SERVER;
            }

            return InteractionResult.SUCCESS;
        }
    }
}
