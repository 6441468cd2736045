// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<String, MobEffectInstance> effects = new HashMap<>();
    private float health = 20;

    public LivingEntity(Level level) {
        super(level);
    }

    public boolean addEffect(MobEffectInstance effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(String effect) {
        return effects.get(effect);
    }

    public float getHealth() {
        return health;
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        health -= amount;
        if (health <= 0 && isAlive()) {
            die(source);
        }
        return true;
    }

    public void die(DamageSource source) {
        // Removes the entity at once; the game leaves it in the level for its death animation
        // first.
        discard();
    }
}
