// Stand-in for Minecraft's HitResult: only its type is used here.
package net.minecraft.world.phys;

public interface HitResult {
    enum Type { MISS, BLOCK }
}
