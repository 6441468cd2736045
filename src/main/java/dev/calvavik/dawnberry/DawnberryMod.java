/*
 * Defines the Dawn Berry food and registers it in the food and drinks tab. Eating it gives 4
 * nutrition with a saturation modifier of 0.6. It also applies Night Vision for 3600 ticks (3
 * minutes at 20 ticks per second) and Glowing for 200 ticks, both at amplifier 0, which is level
 * I. alwaysEdible lets it be eaten on a full hunger bar. The item is built with its consume
 * effects in a static field, then registered in onInitialize.
 */
package dev.calvavik.dawnberry;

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
 * Dawnberry: berry food that gives night-vision and glowing.
 */
public class DawnberryMod implements ModInitializer {

    /**
     * Namespace of the item id; the path is dawn_berry, so the full id is dawnberry:dawn_berry.
     */
    public static final String MOD_ID = "dawnberry";

    // item registry key
    public static final ResourceKey<Item> KEY = ResourceKey.create(
            Registries.ITEM,
            Identifier.fromNamespaceAndPath(MOD_ID, "dawn_berry")
    );

    // food properties
    public static final FoodProperties DAWN_FOOD = new FoodProperties.Builder()
            .nutrition(4) // 2 hunger bars
            .saturationModifier(0.6f)
            .alwaysEdible()
            .build();

    // instantiate item
    public static final Item DAWN_BERRY = new Item(
            new Item.Properties()
                    .setId(KEY)
                    .food(DAWN_FOOD, Consumable.builder()
                            .onConsume(new ApplyStatusEffectsConsumeEffect(
                                    List.of(
                                            new MobEffectInstance(MobEffects.NIGHT_VISION, 3600, 0),
                                            new MobEffectInstance(MobEffects.GLOWING, 200, 0) // 10s glow
                                    )
                            ))
                            .build()
                    )
    );

    /**
     * Registers under KEY, the same key given to the item through setId, and adds the berry to the
     * food tab.
     */
    @Override
    public void onInitialize() {
        // add to registry
        Registry.register(BuiltInRegistries.ITEM, KEY, DAWN_BERRY);

        // add to creative menu
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FOOD_AND_DRINKS)
                .register(entries -> entries.accept(DAWN_BERRY));
    }
}
