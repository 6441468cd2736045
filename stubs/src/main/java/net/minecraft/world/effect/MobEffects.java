// Stand-in for Minecraft's MobEffects: an effect is its name.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final String NIGHT_VISION = "night_vision", GLOWING = "glowing", FIRE_RESISTANCE = "fire_resistance";
}
