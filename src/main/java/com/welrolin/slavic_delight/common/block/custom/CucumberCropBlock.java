/*
 * Makes a crop that uses BlockStateProperties.f_222999_ as its age property, tops out at MAX_AGE 4
 * and gives CUCUMBER_SEEDS as its seed item. CropBlock reads all three through the overridden
 * methods, and m_7926_ puts AGE on the block's states.
 */
package com.welrolin.slavic_delight.common.block.custom;

import com.welrolin.slavic_delight.common.registry.ModItems;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

import org.jetbrains.annotations.NotNull;

public class CucumberCropBlock extends CropBlock {
    /**
     * m_7419_ returns this value, so it has to stay within the values that AGE allows.
     */
    public static final int MAX_AGE = 4;
    public static final IntegerProperty AGE = BlockStateProperties.f_222999_;

    public CucumberCropBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    protected @NotNull ItemLike m_6404_() {
        return ModItems.CUCUMBER_SEEDS.get();
    }

    @Override
    protected @NotNull IntegerProperty m_7959_() {
        return AGE;
    }

    @Override
    public int m_7419_() {
        return MAX_AGE;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // super.m_7926_ is not called, so AGE is the only property this block registers.
        pBuilder.m_61104_(AGE);
    }
}
