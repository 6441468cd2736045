// Stand-in for Fabric API's CreativeModeTabEvents.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public final class CreativeModeTabEvents {
    private static final Map<ResourceKey<CreativeModeTab>, Event<ModifyOutput>> EVENTS = new HashMap<>();

    public interface ModifyOutput {
        void modifyOutput(CreativeModeTab.Output output);
    }

    public static Event<ModifyOutput> modifyOutputEvent(ResourceKey<CreativeModeTab> tab) {
        return EVENTS.computeIfAbsent(tab, key -> new Event<>());
    }

    /** A tab's entries, built by running its listeners. */
    public static List<Item> buildEntries(ResourceKey<CreativeModeTab> tab) {
        List<Item> entries = new ArrayList<>();
        modifyOutputEvent(tab).listeners().forEach(listener -> listener.modifyOutput(entries::add));
        return entries;
    }
}
