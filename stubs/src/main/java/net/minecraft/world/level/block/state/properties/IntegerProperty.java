// Stand-in for Minecraft's IntegerProperty: names the age that a block state holds.
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty {
}
