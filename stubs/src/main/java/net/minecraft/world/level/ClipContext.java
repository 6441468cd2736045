// Stand-in for Minecraft's ClipContext: a ray from one point to another, and what stops it.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record ClipContext(Vec3 from, Vec3 to, ClipContext.Block block, ClipContext.Fluid fluid, Entity entity) {

    /** Blocks stop the ray at their outline, a full block here. */
    public enum Block { OUTLINE }

    /** Fluids do not stop the ray. */
    public enum Fluid { NONE }
}
