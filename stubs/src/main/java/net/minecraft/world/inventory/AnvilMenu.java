// Stand-in for Minecraft's AnvilMenu: the cost of joining two inputs, none at 40 or more.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class AnvilMenu {
    private final DataSlot cost = new DataSlot();
    private final ItemStack left, right;
    private ItemStack result = ItemStack.EMPTY;

    public AnvilMenu(ItemStack left, ItemStack right) {
        this.left = left;
        this.right = right;
    }

    /** Each input's prior work counts up to 40 levels; at 40 or more there is no result. */
    public void createResult() {
        int levels = Math.min(40, left.repairCost) + Math.min(40, right.repairCost) + 1;
        cost.set(levels);
        // In the game, creative mode ignores this limit.
        result = levels >= 40 ? ItemStack.EMPTY : left.copy();
    }

    public int getCost() { return cost.get(); }
    public ItemStack getResult() { return result; }
}
