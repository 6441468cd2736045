// Stand-in for Minecraft's LevelEvent.
package net.minecraft.world.level.block;

public final class LevelEvent {
    public static final int PARTICLES_AND_SOUND_PLANT_GROWTH = 1;
}
