// Stand-in for Minecraft's InteractionResult.
package net.minecraft.world;

public enum InteractionResult { PASS, SUCCESS, SUCCESS_SERVER, CONSUME, FAIL }
