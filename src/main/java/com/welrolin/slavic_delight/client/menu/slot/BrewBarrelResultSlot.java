package com.welrolin.slavic_delight.client.menu.slot;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

/**
 * The barrel's output slot: items can be taken out but nothing can be put in.
 */
public class BrewBarrelResultSlot extends SlotItemHandler {
    public BrewBarrelResultSlot(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(itemHandler, index, xPosition, yPosition);
    }

    @Override
    public boolean m_5857_(@NotNull ItemStack stack) {
        return false;
    }
}
