// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.level.Level;

public class Item {
    private final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    public int getMaxStackSize() {
        return properties.maxStackSize;
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (properties.food == null) {
            return InteractionResult.PASS;
        }
        // The player does not start using the item here, as the game does before returning
        // CONSUME.
        return player.canEat(properties.food.canAlwaysEat()) ? InteractionResult.CONSUME : InteractionResult.FAIL;
    }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (properties.food != null) {
            if (entity instanceof Player player) {
                player.eat(properties.food);
            }
            properties.consumable.onConsumeEffects().forEach(effect -> effect.apply(level, stack, entity));
            stack.consume(1, entity);
        }
        return stack;
    }

    public static class Properties {
        private int maxStackSize = 64;
        private FoodProperties food;
        private Consumable consumable;

        public Properties setId(ResourceKey<Item> id) {
            // The key is dropped here; the game needs it set, and making an item without one
            // throws.
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties food(FoodProperties food, Consumable consumable) {
            this.food = food;
            this.consumable = consumable;
            return this;
        }
    }
}
