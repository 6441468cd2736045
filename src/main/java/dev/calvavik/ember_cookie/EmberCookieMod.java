/*
 * Defines the Ember Cookie food and adds it to the food and drinks tab. Eating it restores 4
 * nutrition with a saturation modifier of 0.4 and applies Fire Resistance for 1200 ticks, which is
 * 60 seconds at 20 ticks per second, at amplifier 0, which is level I. alwaysEdible lets it be
 * eaten even when the hunger bar is full. The food properties and consume effect are combined into
 * the item in a static field, and onInitialize registers it.
 */
package dev.calvavik.ember_cookie;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;

/**
 * Ember Cookie: food that grants Fire Resistance.
 */
public class EmberCookieMod implements ModInitializer {

    /**
     * Namespace and path of the item id are the same here, giving ember_cookie:ember_cookie.
     */
    public static final String MOD_ID = "ember_cookie";

    // item registry key
    public static final ResourceKey<Item> KEY = ResourceKey.create(
            Registries.ITEM,
            Identifier.fromNamespaceAndPath(MOD_ID, "ember_cookie")
    );

    // food properties
    public static final FoodProperties EMBER_FOOD = new FoodProperties.Builder()
            .nutrition(4) // 2 hunger bars
            .saturationModifier(0.4f)
            .alwaysEdible()
            .build();

    // instantiate item
    public static final Item EMBER_COOKIE = new Item(
            new Item.Properties()
                    .setId(KEY)
                    .food(EMBER_FOOD, Consumable.builder()
                            .onConsume(new ApplyStatusEffectsConsumeEffect(
                                    List.of(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 1200, 0))
                            ))
                    .build())
    );

    /**
     * Registry.register must use KEY, which was already set on the item through setId. The
     * creative-tab listener only appends the cookie to the end of the food tab.
     */
    @Override
    public void onInitialize() {
        // add to registry
        Registry.register(BuiltInRegistries.ITEM, KEY, EMBER_COOKIE);

        // add to creative menu
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FOOD_AND_DRINKS)
                .register(entries -> entries.accept(EMBER_COOKIE));
    }
}
