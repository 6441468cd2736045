/*
 * Registers the Echo Bell as an unstackable item and adds it to the tools and utilities creative
 * tab. The item is built in a static field with its id set from KEY, and onInitialize then
 * registers it under that same key. Its right-click behaviour is in EchoBellItem.
 */
package dev.calvavik.echo_bell;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;

/**
 * Echo Bell: right-click to reveal all living entities within 32 blocks via glowing.
 */
public class EchoBellMod implements ModInitializer {

    /**
     * EchoBellItem also reads this constant for its Oddments toggle, so renaming it changes both
     * the item id and the toggle.
     */
    public static final String MOD_ID = "echo_bell";

    // item registry key
    public static final ResourceKey<Item> KEY = ResourceKey.create(
            Registries.ITEM,
            Identifier.fromNamespaceAndPath(MOD_ID, "echo_bell")
    );

    // instantiate item
    public static final Item ECHO_BELL = new EchoBellItem(
            new Item.Properties()
                    .setId(KEY)
                    .stacksTo(1) // unstackable
    );

    /**
     * Registration must use KEY, the same key the item was given through setId.
     */
    @Override
    public void onInitialize() {
        // add to registry
        Registry.register(BuiltInRegistries.ITEM, KEY, ECHO_BELL);

        // add to creative menu
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)
                .register(entries -> entries.accept(ECHO_BELL));
    }
}
