package com.renretra.deathcoordinates;

/**
 * The line a dying player is sent: where they died, in block coordinates, and
 * in which dimension.
 */
public final class DeathCoordinates {

    /**
     * Holds only the static message, so it is never instantiated.
     */
    private DeathCoordinates() {
    }

    /** For 12, 64, -30 in minecraft:overworld: "You died at 12, 64, -30 in minecraft:overworld". */
    public static String message(int x, int y, int z, String dimension) {
        // Coordinates come in as block integers, so a negative keeps its sign, as in -30.
        return "You died at " + x + ", " + y + ", " + z + " in " + dimension;
    }
}
