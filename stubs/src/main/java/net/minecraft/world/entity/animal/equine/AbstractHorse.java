// Stand-in for Minecraft's AbstractHorse.
package net.minecraft.world.entity.animal.equine;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AbstractHorse extends LivingEntity implements OwnableEntity {
    private Player owner;

    public AbstractHorse(Level level) {
        super(level);
    }

    public void tame(Player player) { owner = player; }
    public boolean isTamed() { return owner != null; }

    @Override
    public Entity getOwner() { return owner; }
}
