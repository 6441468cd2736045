// Stand-in for Minecraft's PhantomSpawner.
package net.minecraft.world.level.levelgen;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Phantom;

public class PhantomSpawner {

    /**
     * One phantom per player every call, without Minecraft's insomnia or chance checks.
     */
    public void tick(ServerLevel level) {
        for (ServerPlayer player : level.players()) {
            Phantom phantom = new Phantom(level);
            phantom.snapTo(player.position().add(0, 20, 0));
            level.addFreshEntity(phantom);
        }
    }
}
