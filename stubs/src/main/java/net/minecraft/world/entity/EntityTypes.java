// Stand-in for Minecraft's entity types.
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.world.level.Level;

public final class EntityTypes {
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = new EntityType<>(LightningBolt::new);

    public record EntityType<T extends Entity>(Function<Level, T> factory) {
        public T create(Level level, EntitySpawnReason reason) {
            return factory.apply(level);
        }
    }
}
