/*
 * Checks the gameplay tweaks one switch at a time. Each test drives the game code that a tweak
 * changes, such as a block use, damage, a mob tick, an anvil, bone meal, a death, a block break,
 * an explosion or the phantom spawner, and reads the result from the level or an entity. Most
 * tests check the effect with every switch on, then write a config that sets that tweak's key to
 * false and check that the game's usual behaviour returns. State that the level collects, such as
 * its entity list, carries over between steps within a test.
 */
package com.renretra.oddments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enderman;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.PhantomSpawner;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class TweaksTest extends ModTest {
    /**
     * EAST is 1, 64, 0, the block beside POS.
     */
    static final BlockPos POS = new BlockPos(0, 64, 0), EAST = POS.relative(Direction.EAST);

    InteractionResult rightClick(int age) {
        // Wheat's age runs from 0 to 7, so 7 is a mature crop and 3 a growing one.
        level.setBlock(POS, Blocks.WHEAT.getStateForAge(age), Block.UPDATE_ALL);
        // Clicks the top face at the block centre with an empty hand, since useWithoutItem is
        // given no item.
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(POS), HitResult.Type.BLOCK, Direction.UP, POS);
        return level.getBlockState(POS).useWithoutItem(level, player, hit);
    }

    @Test
    void rightClickHarvestReplantsOnlyAMatureCrop() throws Exception {
        assertEquals(InteractionResult.SUCCESS_SERVER, rightClick(7));
        assertEquals(0, level.getBlockState(POS).getValue(CropBlock.AGE));
        // The harvest adds one entity to the level and plays one sound.
        assertEquals(List.of(1, 1), List.of(level.entities.size(), level.sounds.size()));
        assertEquals(InteractionResult.PASS, rightClick(3));
        // A spectator gets PASS even on a mature crop.
        player.spectator = true;
        assertEquals(InteractionResult.PASS, rightClick(7));
        player.spectator = false;
        config("right_click_harvest=false");
        assertEquals(InteractionResult.PASS, rightClick(7));
    }

    boolean hurts(LivingEntity entity, String type, Entity attacker) {
        entity.hurtServer(level, new DamageSource(type, attacker), 1);
        // Any damage at all counts as a hurt, shown by health falling below 20.
        return entity.getHealth() < 20;
    }

    @Test
    void safePetsSparesTamedPetsFromFireFallsAndTheirOwnerOnly() {
        TamableAnimal pet = new TamableAnimal(level);
        AbstractHorse horse = new AbstractHorse(level);
        pet.tame(player);
        horse.tame(player);
        // Because of ||, each later hurt call runs only if the earlier ones did no damage, so this
        // holds only when the pet takes no fire damage and no damage from its owner, and the horse
        // takes no fall damage.
        assertFalse(hurts(pet, "fire", null) || hurts(horse, "fall", null) || hurts(pet, "player", player));
        // An untamed animal still burns, and a player other than the owner still hurts the horse.
        assertTrue(hurts(new TamableAnimal(level), "fire", null));
        assertTrue(hurts(horse, "player", new ServerPlayer(level)));
        // Damage of another type, here generic, still reaches a tamed pet.
        assertTrue(hurts(pet, "generic", null));
    }

    @Test
    void calmEndermenNeverPickUpABlock() {
        set(EAST, Blocks.STONE);
        Enderman enderman = new Enderman(level);
        // The enderman stands at POS with stone right beside it, so a block is within reach when
        // aiStep runs.
        enderman.snapTo(Vec3.atBottomCenterOf(POS));
        enderman.aiStep();
        assertNull(enderman.getCarriedBlock());
    }

    @Test
    void softFarmlandIsNotTrampledButStillTurnsWithNoEntity() {
        set(POS, Blocks.FARMLAND);
        BlockState farmland = level.getBlockState(POS);
        Blocks.FARMLAND.fallOn(level, farmland, POS, player);
        assertTrue(level.getBlockState(POS).is(Blocks.FARMLAND));
        // With no entity the farmland still turns to dirt, so only trampling by an entity is
        // stopped.
        Blocks.FARMLAND.turnToBaseBlock(null, farmland, level, POS);
        assertTrue(level.getBlockState(POS).is(Blocks.DIRT));
    }

    @Test
    void anvilCapGivesAnExpensiveResultAt39() {
        ItemStack left = new ItemStack(Blocks.STONE.asItem()), right = new ItemStack(Blocks.STONE.asItem());
        // The two prior work penalties add up to 50, past vanilla's limit, where a cost of 40 or
        // more shows Too Expensive; with the cap the anvil still offers a result, at cost 39.
        left.repairCost = 30;
        right.repairCost = 20;
        AnvilMenu anvil = new AnvilMenu(left, right);
        anvil.createResult();
        assertFalse(anvil.getResult().isEmpty());
        assertEquals(39, anvil.getCost());
    }

    /** Returns what is left of three bone meal. */
    int boneMeal(BlockPos pos, InteractionResult expected) {
        // A fresh stack of three on each call, so the returned count is 2 when one bone meal was
        // used and 3 when none was.
        ItemStack stack = new ItemStack(new BoneMealItem(new Item.Properties()), 3);
        assertEquals(expected, ((BoneMealItem) stack.getItem()).useOn(new UseOnContext(level, player, stack, pos)));
        return stack.getCount();
    }

    @Test
    void bonemealPlusGrowsWartAndColumnsUnderThreeHigh() {
        level.setBlock(POS, Blocks.NETHER_WART.defaultBlockState().setValue(NetherWartBlock.AGE, 2), Block.UPDATE_ALL);
        // Wart at age 2 grows one step to 3, its highest age, with one level event; a second use
        // at age 3 passes and uses nothing.
        assertEquals(2, boneMeal(POS, InteractionResult.SUCCESS_SERVER));
        assertEquals(3, level.getBlockState(POS).getValue(NetherWartBlock.AGE));
        assertEquals(1, level.levelEvents.size());
        assertEquals(3, boneMeal(POS, InteractionResult.PASS));
        for (Block block : List.of(Blocks.CACTUS, Blocks.SUGAR_CANE)) {
            // Cactus goes at x 10 and sugar cane at x 20, each on sand, and top is the third block
            // of the column.
            BlockPos base = new BlockPos(block == Blocks.CACTUS ? 10 : 20, 64, 0), top = base.above().above();
            set(base.below(), Blocks.SAND);
            set(base, block);
            // Bone meal on the base grows the one-block column to two, and on its second block
            // grows it to three; at three high the base passes and nothing grows above top.
            assertEquals(2, boneMeal(base, InteractionResult.SUCCESS_SERVER));
            assertEquals(2, boneMeal(base.above(), InteractionResult.SUCCESS_SERVER));
            assertEquals(3, boneMeal(base, InteractionResult.PASS));
            assertTrue(level.getBlockState(top).is(block) && level.isEmptyBlock(top.above()));
        }
        set(EAST.below(), Blocks.SAND);
        set(EAST, Blocks.CACTUS);
        set(EAST.above().relative(Direction.NORTH), Blocks.STONE);
        assertEquals(3, boneMeal(EAST, InteractionResult.PASS));
    }

    List<String> deathMessages() {
        ServerLevel nether = new ServerLevel(Level.NETHER);
        ServerPlayer dying = new ServerPlayer(nether), other = new ServerPlayer(nether);
        // The player dies at 12.7, 64, -29.5 in the nether, and the expected message rounds each
        // coordinate down to 12, 64, -30; other receives nothing.
        dying.snapTo(12.7, 64, -29.5, 0, 0);
        dying.hurtServer(nether, new DamageSource("generic", null), 100);
        assertTrue(other.messages.isEmpty());
        return dying.messages;
    }

    @Test
    void deathCoordinatesTellTheDyingPlayerAlone() throws Exception {
        assertEquals(List.of("You died at 12, 64, -30 in minecraft:the_nether"), deathMessages());
        config("death_coordinates=false");
        assertEquals(List.of(), deathMessages());
    }

    /** Returns the items dropped so far. */
    int breakStone(int fullSlots) {
        // Fills the first fullSlots slots with one shared stack of 64 dirt; 36 fills every slot
        // the test needs full, leaving no room for the stone.
        Arrays.fill(player.getInventory().items, 0, fullSlots, new ItemStack(Blocks.DIRT.asItem(), 64));
        set(POS, Blocks.STONE);
        // Calls playerDestroy directly, the method whose dropResources call BlockMixin redirects.
        Blocks.STONE.playerDestroy(level, player, POS, Blocks.STONE.defaultBlockState(), null, ItemStack.EMPTY);
        // The entity list is never cleared within a test, so the count includes items dropped by
        // earlier calls.
        return level.entities.size();
    }

    @Test
    void autoPickupFillsTheInventoryAndDropsWhatDoesNotFit() throws Exception {
        // With room free, the stone goes into slot 0 and nothing drops.
        assertEquals(0, breakStone(0));
        assertEquals(Blocks.STONE.asItem(), player.getInventory().items[0].getItem());
        // With every slot full, the stone drops as one item entity.
        assertEquals(1, breakStone(36));
        config("auto_pickup=false");
        // Empties slot 0 so there is room, which shows that the next drop comes from the switch
        // and not from a full inventory; with the earlier drop the count becomes 2.
        player.getInventory().items[0] = ItemStack.EMPTY;
        assertEquals(2, breakStone(0));
    }

    boolean creeperSparesStone() {
        set(EAST, Blocks.STONE);
        Creeper creeper = new Creeper(level);
        LivingEntity mob = new LivingEntity(level);
        // The creeper stands at POS with stone one block east and a mob two blocks east.
        creeper.snapTo(Vec3.atBottomCenterOf(POS));
        mob.snapTo(2.5, 64, 0.5, 0, 0);
        level.entities.addAll(List.of(creeper, mob));
        creeper.explodeCreeper();
        // The mob is hurt whether or not the switch is on; only the stone's fate changes.
        assertTrue(mob.getHealth() < 20);
        return !level.isEmptyBlock(EAST);
    }

    @Test
    void gentleCreepersHurtButBreakNoBlocks() throws Exception {
        assertTrue(creeperSparesStone());
        config("gentle_creepers=false");
        assertFalse(creeperSparesStone());
    }

    @Test
    void noPhantomsSpawn() throws Exception {
        // Only the player is in the level, so a count of 1 afterwards means the tick spawned
        // nothing.
        level.addFreshEntity(player);
        new PhantomSpawner().tick(level);
        assertEquals(1, level.entities.size());
        config("no_phantoms=false");
        new PhantomSpawner().tick(level);
        assertEquals(2, level.entities.size());
    }
}
