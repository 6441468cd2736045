// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;
    /** Levels of prior work that an anvil adds to the cost. */
    public int repairCost;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() { return item; }
    public int getCount() { return count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public int getMaxStackSize() { return item.getMaxStackSize(); }
    public void grow(int amount) { count += amount; }
    public void shrink(int amount) { count -= amount; }

    public void consume(int amount, LivingEntity entity) {
        // Always shrinks here; the game leaves the stack alone for a creative player.
        shrink(amount);
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.repairCost = repairCost;
        return copy;
    }
}
