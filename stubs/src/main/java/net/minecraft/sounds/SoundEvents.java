// Stand-in for Minecraft's SoundEvents: a sound is its name.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final String ENDERMAN_TELEPORT = "entity.enderman.teleport", BELL_RESONATE = "block.bell.resonate",
            EXPERIENCE_ORB_PICKUP = "entity.experience_orb.pickup", AMETHYST_BLOCK_CHIME = "block.amethyst_block.chime",
            LIGHTNING_BOLT_THUNDER = "entity.lightning_bolt.thunder", CROP_BREAK = "block.crop.break";
}
