package com.welrolin.slavic_delight.common.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * Item that is eaten or drunk and then hands back its container (its crafting remainder).
 */
public class ConsumableItem extends Item {
    // The tooltip flags add no line: no item of the mod sets them.
    public ConsumableItem(Properties properties) {
        super(properties);
    }

    public ConsumableItem(Properties properties, boolean hasFoodEffectTooltip) {
        super(properties);
    }

    public ConsumableItem(Properties properties, boolean hasPotionEffectTooltip, boolean hasCustomTooltip) {
        super(properties);
    }

    /**
     * The container is read before eating, since eating may use up the stack. A used-up stack is
     * replaced by the container in the hand; otherwise a player not in creative gets it in the
     * inventory.
     */
    @Override
    public @NotNull ItemStack m_5922_(@NotNull ItemStack stack, @NotNull Level level, @NotNull LivingEntity consumer) {
        ItemStack containerStack = stack.getCraftingRemainingItem();
        ItemStack result = super.m_5922_(stack, level, consumer);
        if (result.m_41619_()) {
            return containerStack;
        } else if (consumer instanceof Player player && !player.m_7500_()) {
            player.m_36356_(containerStack);
        }
        return result;
    }
}
