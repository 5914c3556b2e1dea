/*
 * Extends CookingPotEntity with a count of remaining uses that starts at 3 and is saved under
 * "slavic_delight.usagecount". use() spends one, and at zero it swaps the block for the default
 * cooking pot state.
 */
package com.welrolin.slavic_delight.common.block.entity;

import com.welrolin.slavic_delight.common.registry.ModBlockEntities;
import com.welrolin.slavic_delight.common.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class PotWithEatEntity extends CookingPotEntity {

    private int usageCount = 3;

    public PotWithEatEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.POT_WITH_EAT_ENTITY.get(), pPos, pBlockState);
    }

    /**
     * Replaces the parent tick without calling super, so the only per-tick work is printing the
     * count.
     */
    @Override
    public void tick() {
        System.out.println(usageCount);
    }



    @Override
    protected void m_183515_(CompoundTag pTag) {
        pTag.m_128405_("slavic_delight.usagecount", this.usageCount);
        super.m_183515_(pTag);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag pTag) {
        super.m_142466_(pTag);
        this.usageCount = pTag.m_128451_("slavic_delight.usagecount");
    }

    public int getUsageCount() { return this.usageCount; }

    public void setUsageCount(int count) {
        this.usageCount = count;
    }

    /**
     * The zero check sits outside the decrement's if, so a count already at 0 also triggers the
     * swap. For example, a count of 1 becomes 0 and the block is replaced.
     */
    public void use() {
        if(this.usageCount>0) this.usageCount--;
            if(this.usageCount==0) {
                BlockPos pos = this.m_58899_();
                BlockState state = ModBlocks.COOKING_POT.get().m_49966_();
                this.f_58857_.m_46597_(pos, state);
                this.m_6596_();
            }
    }
}
