// Stand-in for Minecraft's Creeper.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Creeper extends LivingEntity {

    public Creeper(Level level) {
        super(level);
    }

    public void explodeCreeper() {
        level().explode(this, getX(), getY(), getZ(), 3.0F, Level.ExplosionInteraction.MOB);
        discard();
    }
}
