/*
 * Checks the six items that the mods add: the registry holds exactly them and the creative tabs
 * list them, each of the four tools acts on the player, the level and its own cooldown, the two
 * foods feed and grant effects, and the tools change nothing on a client level or when switched
 * off. Each test reads its results from the particles, sounds and entities the level records and
 * from the player's position, effects and cooldowns. ModTest gives each test a fresh level and
 * player and writes an empty config after each one, so a config call here reaches only the rest of
 * its own test.
 */
package com.renretra.oddments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import dev.calvavik.chorus_flute.ChorusFluteMod;
import dev.calvavik.dawnberry.DawnberryMod;
import dev.calvavik.echo_bell.EchoBellMod;
import dev.calvavik.ember_cookie.EmberCookieMod;
import dev.calvavik.magnet_amulet.MagnetAmuletMod;
import dev.calvavik.storm_totem.StormTotemMod;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class ItemsTest extends ModTest {
    /**
     * Kept in the tools tab's order, since the first test compares it to that tab's entries with
     * equals; the last test also loops over it to reach every tool.
     */
    static final List<Item> TOOLS = List.of(ChorusFluteMod.CHORUS_FLUTE, EchoBellMod.ECHO_BELL,
            MagnetAmuletMod.MAGNET_AMULET, StormTotemMod.STORM_TOTEM);

    /** At 0.5 64 0.5 facing +z, the player uses the item. */
    static InteractionResult use(Item item, Level level, Player player) {
        // Resets the position on every call, so a test that uses several tools, or a second level,
        // starts each use from the same spot.
        player.snapTo(0.5, 64, 0.5, 0, 0);
        // Adds the player to the level's entities first, which is why an entity the item spawns,
        // such as the storm totem's bolt, sits at index 1.
        level.addFreshEntity(player);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        return item.use(level, player, InteractionHand.MAIN_HAND);
    }

    int cooldown(Item item) {
        // Asks with a new stack of the item, so the answer does not depend on the stack that was
        // used; 0 means no cooldown was set.
        return player.getCooldowns().getCooldown(new ItemStack(item));
    }

    static List<Double> at(Entity entity) {
        // Packs the three coordinates into one list so that a single assertEquals checks a whole
        // position, with exact doubles.
        return List.of(entity.getX(), entity.getY(), entity.getZ());
    }

    @Test
    void theSixItemsStandInTheRegistryAndTheirTabs() {
        // The whole key set must print as exactly these six ids in this order, so any other
        // registered item breaks this assertion.
        assertEquals("[chorus_flute:chorus_flute, dawnberry:dawn_berry, echo_bell:echo_bell, ember_cookie:ember_cookie, "
                + "magnet_amulet:magnet_amulet, storm_totem:storm_totem]", BuiltInRegistries.ITEM.keySet().toString());
        assertEquals(TOOLS, CreativeModeTabEvents.buildEntries(CreativeModeTabs.TOOLS_AND_UTILITIES));
        assertEquals(List.of(DawnberryMod.DAWN_BERRY, EmberCookieMod.EMBER_COOKIE),
                CreativeModeTabEvents.buildEntries(CreativeModeTabs.FOOD_AND_DRINKS));
    }

    @Test
    void theChorusFluteStopsShortOfAWallAtABlockCentre() {
        set(new BlockPos(0, 65, 5), Blocks.STONE);
        assertEquals(InteractionResult.SUCCESS_SERVER, use(ChorusFluteMod.CHORUS_FLUTE, level, player));
        // The stone fills z 5 to 6, so 4.5 is the centre of the last free block in front of it.
        assertEquals(List.of(0.5, 65.0, 4.5), at(player));
        assertEquals(List.of("portal", "reverse_portal"), level.particles);
        assertEquals(2, level.sounds.size());
        assertEquals(120, cooldown(ChorusFluteMod.CHORUS_FLUTE));
        set(new BlockPos(0, 70, 4), Blocks.STONE);
        // Pitch -90 faces straight up, toward the stone placed at y 70 above the new spot.
        player.snapTo(0.5, 64, 4.5, 0, -90);
        ChorusFluteMod.CHORUS_FLUTE.use(level, player, InteractionHand.MAIN_HAND);
        // 68 is two blocks under the stone's underside at 70, which leaves the blocks at 68 and 69
        // free.
        assertEquals(68.0, player.getY());
    }

    @Test
    void theEchoBellLightsWhatIsInItsBox() {
        LivingEntity near = new LivingEntity(level), far = new LivingEntity(level);
        // near is 20 blocks east of the player and far is 40, so the lit box reaches past 20 but
        // not as far as 40 along x.
        near.snapTo(20.5, 64, 0.5, 0, 0);
        far.snapTo(40.5, 64, 0.5, 0, 0);
        level.entities.addAll(List.of(near, far));
        use(EchoBellMod.ECHO_BELL, level, player);
        assertEquals(160, near.getEffect(MobEffects.GLOWING).duration());
        assertEquals(160, player.getEffect(MobEffects.GLOWING).duration());
        assertNull(far.getEffect(MobEffects.GLOWING));
        assertEquals(2, level.sounds.size());
        assertEquals(48 + 96 + 144 + 192, level.particles.size());
        assertEquals(300, cooldown(EchoBellMod.ECHO_BELL));
    }

    @Test
    void theMagnetAmuletPullsItemsInReachAndChimesOnlyThen() {
        // With no items in reach, the first use plays no sound but still starts the 100-tick
        // cooldown.
        use(MagnetAmuletMod.MAGNET_AMULET, level, player);
        assertEquals(List.of(), level.sounds);
        assertEquals(100, cooldown(MagnetAmuletMod.MAGNET_AMULET));
        ItemEntity near = new ItemEntity(level, 6.5, 64, 0.5, new ItemStack(Blocks.DIRT.asItem()));
        ItemEntity far = new ItemEntity(level, 12.5, 64, 0.5, new ItemStack(Blocks.DIRT.asItem()));
        level.entities.addAll(List.of(near, far));
        use(MagnetAmuletMod.MAGNET_AMULET, level, player);
        // near lies 6 blocks east, so the pull points west, at x -0.9, and lifts it by 0.25; far,
        // 12 blocks out, is not moved.
        assertEquals(-0.9, near.getDeltaMovement().x);
        assertEquals(0.25, near.getDeltaMovement().y);
        assertEquals(0.0, far.getDeltaMovement().length());
        assertEquals(1, level.sounds.size());
    }

    @Test
    void theStormTotemStrikesInFrontOfTheFaceItHitsOrAtTheRaysEnd() {
        set(new BlockPos(0, 65, 10), Blocks.STONE);
        use(StormTotemMod.STORM_TOTEM, level, player);
        // The ray hits the stone's face at z 10, so the bolt lands at 9.5, the centre of the block
        // in front of that face.
        assertEquals(List.of(0.5, 65.0, 9.5), at(level.entities.get(1)));
        assertEquals(1, level.sounds.size());
        assertEquals(600, cooldown(StormTotemMod.STORM_TOTEM));
        // With no block to hit, the bolt lands at the ray's end, 40 blocks ahead of the start at z
        // 0.5.
        ServerLevel open = new ServerLevel();
        // A new player, because the test's player was constructed with level rather than with
        // open.
        use(StormTotemMod.STORM_TOTEM, open, new ServerPlayer(open));
        assertEquals(List.of(0.5, 65.0, 40.5), at(open.entities.get(1)));
    }

    /** Starts eating the food when full, then finishes it from 10 food, using one of two. */
    void eat(Item food) {
        // The player starts with full food, yet use still begins eating, which shows that these
        // foods can be eaten at any hunger.
        assertEquals(InteractionResult.CONSUME, use(food, level, player));
        // From 10, finishing one item leaves 14, so each food restores 4 points, and the stack of
        // 2 drops to 1.
        player.foodLevel = 10;
        ItemStack stack = new ItemStack(food, 2);
        food.finishUsingItem(stack, level, player);
        assertEquals(14, player.foodLevel);
        assertEquals(1, stack.getCount());
    }

    @Test
    void theFoodsFeedEvenAFullPlayerAndGiveTheirEffects() {
        eat(DawnberryMod.DAWN_BERRY);
        assertEquals(3600, player.getEffect(MobEffects.NIGHT_VISION).duration());
        assertEquals(200, player.getEffect(MobEffects.GLOWING).duration());
        // Refills the player so the ember cookie also starts from full food, as the first check in
        // eat needs.
        player.foodLevel = 20;
        eat(EmberCookieMod.EMBER_COOKIE);
        assertEquals(1200, player.getEffect(MobEffects.FIRE_RESISTANCE).duration());
    }

    @Test
    void switchedOffOrOnTheClientTheToolsChangeNothing() throws Exception {
        // The true flag makes this a client-side level, on which every tool answers SUCCESS
        // without acting.
        Level client = new Level(true, Level.OVERWORLD);
        for (Item tool : TOOLS) {
            assertEquals(InteractionResult.SUCCESS, use(tool, client, player));
        }
        // Turns off the four tool switches; on the server each use then passes and sets no
        // cooldown.
        config("chorus_flute=false\necho_bell=false\nmagnet_amulet=false\nstorm_totem=false");
        for (Item tool : TOOLS) {
            assertEquals(InteractionResult.PASS, use(tool, level, player));
            assertEquals(0, cooldown(tool));
        }
        // Neither the client uses nor the switched-off ones moved the player, and no particles
        // appeared on either level.
        assertEquals(List.of(0.5, 64.0, 0.5), at(player));
        assertTrue(client.particles.isEmpty() && level.particles.isEmpty());
    }
}
