/*
 * Block item that keeps the parent's tooltip and, when the stack stores an integer under the key
 * slavic_delight.usagecount, adds one gray line showing that number with the pot usage-count text.
 */
package com.welrolin.slavic_delight.common.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockFoodItem extends BlockItem {
    public BlockFoodItem(Block block, Properties properties) {
        super(block, properties);
    }
    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, worldIn, tooltip, flag);
        // The key is read only when both calls succeed; if either is false, the tooltip keeps just
        // the parent's lines.
        if(stack.m_41782_() && stack.m_41783_().m_128441_("slavic_delight.usagecount")){
            int usageCount = stack.m_41783_().m_128451_("slavic_delight.usagecount");
            tooltip.add(Component.m_237110_("item.slavic_delight.pot.usage_count", usageCount).m_130940_(ChatFormatting.GRAY));
        }
    }
}
