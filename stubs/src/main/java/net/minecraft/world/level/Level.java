// Stand-in for Minecraft's Level: keeps blocks, entities, and what a client would play.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = dimension("overworld"), NETHER = dimension("the_nether");

    /** What an explosion does to blocks: NONE leaves them standing. */
    public enum ExplosionInteraction { NONE, MOB }

    /** The face a ray enters through, per axis, when it runs toward + and toward -. */
    private static final Direction[][] FACES = {
        {Direction.WEST, Direction.EAST}, {Direction.DOWN, Direction.UP}, {Direction.NORTH, Direction.SOUTH}};

    private final boolean clientSide;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>(), particles = new ArrayList<>();
    public final List<Integer> levelEvents = new ArrayList<>();

    public Level(boolean clientSide, ResourceKey<Level> dimension) {
        this.clientSide = clientSide;
        this.dimension = dimension;
    }

    private static ResourceKey<Level> dimension(String name) {
        return new ResourceKey<>(Identifier.withDefaultNamespace("dimension"), Identifier.withDefaultNamespace(name));
    }

    public boolean isClientSide() { return clientSide; }
    public ResourceKey<Level> dimension() { return dimension; }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and no neighbours are updated, unlike the game.
        blocks.put(pos, state);
        return true;
    }

    public boolean isEmptyBlock(BlockPos pos) {
        return getBlockState(pos).is(Blocks.AIR);
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }

    /** Walks the ray cell by cell to the first block that is not air. */
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.from(), ray = context.to().subtract(from);
        double[] start = {from.x, from.y, from.z}, dir = {ray.x, ray.y, ray.z}, next = new double[3], step = new double[3];
        int[] cell = new int[3];
        for (int i = 0; i < 3; i++) {
            cell[i] = (int) Math.floor(start[i]);
            step[i] = Math.abs(1 / dir[i]);
            next[i] = dir[i] == 0 ? Double.POSITIVE_INFINITY
                    : (dir[i] > 0 ? cell[i] + 1 - start[i] : start[i] - cell[i]) * step[i];
        }
        // The starting cell is never tested here; the game checks it first.
        while (true) {
            int axis = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            double t = next[axis];
            if (t > 1) {
                return new BlockHitResult(context.to(), HitResult.Type.MISS, null, BlockPos.containing(context.to()));
            }
            cell[axis] += dir[axis] > 0 ? 1 : -1;
            next[axis] += step[axis];
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            // Any non-air block counts as a full cube here; the game tests the block's outline
            // shape.
            if (!isEmptyBlock(pos)) {
                Direction face = FACES[axis][dir[axis] > 0 ? 0 : 1];
                return new BlockHitResult(from.add(ray.scale(t)), HitResult.Type.BLOCK, face, pos);
            }
        }
    }

    public void playSound(Player except, BlockPos pos, String sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void levelEvent(int event, BlockPos pos, int data) {
        levelEvents.add(event);
    }

    /** Hurts entities within twice the radius, more the nearer; unless NONE, removes blocks within it. */
    public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Vec3 centre = new Vec3(x, y, z);
        AABB reach = new AABB(x, y, z, x, y, z).inflate(2 * radius);
        for (LivingEntity hit : getEntitiesOfClass(LivingEntity.class, reach, other -> other != source)) {
            // Damage falls off linearly here, so a radius 3 blast does 6 - 2 = 4 at 2 blocks; the
            // game also weighs how much of the entity the blast can see.
            double damage = 2 * radius - hit.position().distanceTo(centre);
            if (damage > 0) {
                hit.hurtServer((ServerLevel) this, new DamageSource("explosion", source), (float) damage);
            }
        }
        if (interaction != ExplosionInteraction.NONE) {
            // Blocks go within the radius with no resistance check; the game casts rays whose
            // strength blast resistance uses up.
            blocks.keySet().removeIf(pos -> Vec3.atCenterOf(pos).distanceTo(centre) <= radius);
        }
    }
}
