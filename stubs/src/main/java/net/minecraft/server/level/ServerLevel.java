// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {

    public ServerLevel() {
        this(OVERWORLD);
    }

    public ServerLevel(ResourceKey<Level> dimension) {
        super(false, dimension);
    }

    public int sendParticles(String particle, double x, double y, double z, int count, double dx, double dy,
            double dz, double speed) {
        particles.add(particle);
        // Returns the count asked for; the game returns how many players were sent the particles.
        return count;
    }

    public List<ServerPlayer> players() {
        return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }
}
