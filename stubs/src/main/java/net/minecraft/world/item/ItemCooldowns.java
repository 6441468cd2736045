// Stand-in for Minecraft's ItemCooldowns: the ticks each item is still cooling down.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> cooldowns = new HashMap<>();

    public void addCooldown(ItemStack stack, int ticks) {
        cooldowns.put(stack.getItem(), ticks);
    }

    /** The ticks left, 0 when the item is not cooling down. */
    public int getCooldown(ItemStack stack) {
        return cooldowns.getOrDefault(stack.getItem(), 0);
    }
}
