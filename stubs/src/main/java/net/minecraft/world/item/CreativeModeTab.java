// Stand-in for Minecraft's CreativeModeTab: the output that a tab's entries are added to.
package net.minecraft.world.item;

public class CreativeModeTab {
    public interface Output {
        void accept(Item item);
    }
}
