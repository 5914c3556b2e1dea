/*
 * Narrows one slot of the brew barrel's item handler, drawn at the given screen position, so the
 * slot itself accepts a stack only when it passes m_150930_ against Items.f_42590_.
 */
package com.welrolin.slavic_delight.client.menu.slot;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

/**
 * The barrel's container slot: only glass bottles go in.
 */
public class BrewBarrelBottleSlot extends SlotItemHandler {
    public BrewBarrelBottleSlot(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(itemHandler, index, xPosition, yPosition);
    }

    @Override
    public boolean m_5857_(@NotNull ItemStack stack) {
        return stack.m_150930_(Items.f_42590_);
    }
}
