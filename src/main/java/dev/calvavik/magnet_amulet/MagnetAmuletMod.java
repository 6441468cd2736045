/*
 * Gives the player a single-stack item that, when used on the server, pushes every live dropped
 * item within eight blocks toward the player, shows spark particles, and plays a chime if anything
 * was pulled. onInitialize registers the item under KEY and lists it in the tools tab. The item
 * instance is built when the class loads, which is before registration.
 */
package dev.calvavik.magnet_amulet;

import com.renretra.oddments.Oddments;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Magnet Amulet — right-click to pull nearby dropped items toward you. */
public class MagnetAmuletMod implements ModInitializer {
    public static final String MOD_ID = "magnet_amulet";

    public static final ResourceKey<Item> KEY = ResourceKey.create(
        Registries.ITEM, Identifier.fromNamespaceAndPath(MOD_ID, "magnet_amulet"));
    public static final Item MAGNET_AMULET = new MagnetAmuletItem(
        new Item.Properties().setId(KEY).stacksTo(1));

    @Override
    public void onInitialize() {
        Registry.register(BuiltInRegistries.ITEM, KEY, MAGNET_AMULET);
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)
            .register(output -> output.accept(MAGNET_AMULET));
    }

    public static class MagnetAmuletItem extends Item {
        private static final double RADIUS = 8.0;
        private static final int COOLDOWN_TICKS = 100; // 5s

        public MagnetAmuletItem(Properties properties) { super(properties); }

        @Override
        public InteractionResult use(Level level, Player user, InteractionHand hand) {
            // When Oddments.on returns false, the use is passed on with no effect and no cooldown.
            if (!Oddments.on("magnet_amulet")) return InteractionResult.PASS;
            ItemStack stack = user.getItemInHand(hand);
            // Only the server moves items; the client falls through to SUCCESS.
            if (level instanceof ServerLevel world) {
                // The box is inflated by RADIUS on every side, so it is a cube rather than a
                // sphere, and items near its corners lie farther than eight blocks away.
                AABB area = user.getBoundingBox().inflate(RADIUS);
                List<ItemEntity> items = world.getEntitiesOfClass(ItemEntity.class, area, Entity::isAlive);
                for (ItemEntity item : items) {
                    // The direction from item to player is scaled to 0.9 and lifted by 0.25; for
                    // an item 4 blocks east at the same height, (-4,0,0) normalizes to (-1,0,0),
                    // giving (-0.9,0.25,0).
                    Vec3 pull = user.position().subtract(item.position()).normalize().scale(0.9).add(0, 0.25, 0);
                    // This replaces the item's velocity rather than adding to it.
                    item.setDeltaMovement(pull);
                    world.sendParticles(ParticleTypes.ELECTRIC_SPARK, item.getX(), item.getY() + 0.2, item.getZ(),
                        3, 0.05, 0.05, 0.05, 0.02);
                }
                // The chime needs at least one item, but the player sparks and the cooldown below
                // happen even when nothing was pulled.
                if (!items.isEmpty()) {
                    world.playSound(null, user.blockPosition(), SoundEvents.AMETHYST_BLOCK_CHIME,
                        SoundSource.PLAYERS, 1.0F, 1.4F);
                }
                world.sendParticles(ParticleTypes.ELECTRIC_SPARK, user.getX(), user.getY() + 1.0, user.getZ(),
                    12, 0.4, 0.4, 0.4, 0.05);
                // At 20 ticks per second, 100 ticks is the 5-second cooldown.
                user.getCooldowns().addCooldown(stack, COOLDOWN_TICKS);
                return InteractionResult.SUCCESS_SERVER;
            }
            return InteractionResult.SUCCESS;
        }
    }
}
