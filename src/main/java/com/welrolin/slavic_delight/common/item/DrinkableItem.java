/*
 * Consumable item that plays the drink animation for a fixed use duration of 32, whatever the
 * stack. Its three constructors hand their tooltip flags straight to the parent.
 */
package com.welrolin.slavic_delight.common.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class DrinkableItem extends ConsumableItem {
    public DrinkableItem(Properties properties) {
        super(properties);
    }

    public DrinkableItem(Properties properties, boolean hasFoodEffectTooltip) {
        super(properties, hasFoodEffectTooltip);
    }

    public DrinkableItem(Properties properties, boolean hasPotionEffectTooltip, boolean hasCustomTooltip) {
        super(properties, hasPotionEffectTooltip, hasCustomTooltip);
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        return 32;
    }

    @Override
    public @NotNull UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.DRINK;
    }

    /**
     * Takes the stack from the used hand. For an edible stack, use starts and a consume result is
     * returned only when the player check on the stack's food properties passes; otherwise the
     * result is a failure. A stack that is not edible is handed to ItemUtils' shared start-using
     * path instead, so it is not refused here.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if (itemstack.m_41614_()) {
            if (pPlayer.m_36391_(itemstack.getFoodProperties(pPlayer).m_38747_())) {
                pPlayer.m_6672_(pHand);
                return InteractionResultHolder.m_19096_(itemstack);
            } else {
                return InteractionResultHolder.m_19100_(itemstack);
            }
        } else {
            return ItemUtils.m_150959_(pLevel, pPlayer, pHand);
        }
    }
}
