// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<String> messages = new ArrayList<>();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public void sendSystemMessage(Component message) {
        // Only keeps the text in messages; nothing is sent to a client.
        messages.add(message.getString());
    }

    /** Declared here, as the game does, where death_coordinates injects. */
    @Override
    public void die(DamageSource source) {
        super.die(source);
    }
}
