// Stand-in for Minecraft's ItemCooldowns.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> cooldowns = new HashMap<>();

    public void addCooldown(ItemStack stack, int ticks) {
        // Cooldowns never count down here; the game clears them as ticks pass.
        cooldowns.put(stack.getItem(), ticks);
    }

    public int getCooldown(ItemStack stack) {
        return cooldowns.getOrDefault(stack.getItem(), 0);
    }
}
