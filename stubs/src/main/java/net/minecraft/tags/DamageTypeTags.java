// Stand-in for Minecraft's DamageTypeTags: a tag holds the one damage type of its name.
package net.minecraft.tags;

public final class DamageTypeTags {
    public static final String IS_FIRE = "fire", IS_FALL = "fall";
}
