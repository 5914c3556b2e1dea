/*
 * Block item whose tooltip gets one gray line after the parent's lines: the jar description while
 * the Screen check is true, and the hold_shift prompt otherwise.
 */
package com.welrolin.slavic_delight.common.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.NotNull;

public class JarItem extends BlockItem {

    public JarItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, Level worldIn, @NotNull List<Component> tooltip, @NotNull TooltipFlag flagIn) {
        super.m_7373_(stack, worldIn, tooltip, flagIn);
        // Exactly one of the two lines is added per call, so the tooltip follows the check each
        // time it is rebuilt.
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("tooltip.slavic_delight.jar.description").m_130940_(ChatFormatting.GRAY));
        } else {
            tooltip.add(Component.m_237115_("tooltip.slavic_delight.hold_shift").m_130940_(ChatFormatting.GRAY));
        }
    }
}
