// Stand-in for Minecraft's Entity: a position, look and motion, with a 0.6 by 1.8 box.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean removed;

    public Entity(Level level) {
        this.level = level;
    }

    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public int getBlockX() { return blockPosition().getX(); }
    public int getBlockY() { return blockPosition().getY(); }
    public int getBlockZ() { return blockPosition().getZ(); }

    /** The height at that fraction of the box, 0.5 being its middle. */
    public double getY(double fraction) {
        return y + 1.8 * fraction;
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(position());
    }

    public Vec3 getEyePosition() {
        // Eyes sit 1.62 up for every entity here; the game uses each type's and pose's own eye
        // height.
        return new Vec3(x, y + 1.62, z);
    }

    /** The unit look vector: yaw 0 faces +z, yaw 90 faces -x, pitch 90 faces down. */
    public Vec3 getViewVector(float partialTick) {
        // partialTick is ignored here; the game blends the previous and current rotation by it.
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public AABB getBoundingBox() {
        return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void snapTo(Vec3 pos) {
        snapTo(pos.x, pos.y, pos.z, yRot, xRot);
    }

    public void teleportTo(double x, double y, double z) {
        snapTo(x, y, z, yRot, xRot);
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }

    public boolean isAlive() {
        return !removed;
    }

    public void discard() {
        removed = true;
    }
}
