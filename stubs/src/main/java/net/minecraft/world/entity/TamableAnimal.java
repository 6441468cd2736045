// Stand-in for Minecraft's TamableAnimal.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class TamableAnimal extends LivingEntity implements OwnableEntity {
    private Player owner;

    public TamableAnimal(Level level) {
        super(level);
    }

    public void tame(Player player) { owner = player; }
    public boolean isTame() { return owner != null; }

    @Override
    public Entity getOwner() { return owner; }
}
