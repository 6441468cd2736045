// Stand-in for Minecraft's ParticleTypes: a particle is its name.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final String PORTAL = "portal", REVERSE_PORTAL = "reverse_portal", END_ROD = "end_rod",
            ELECTRIC_SPARK = "electric_spark";
}
