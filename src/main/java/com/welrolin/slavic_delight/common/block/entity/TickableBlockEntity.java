package com.welrolin.slavic_delight.common.block.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;

/**
 * Every block entity of the mod ticks through this. The blocks hand out getTickerHelper's result
 * from m_142354_.
 */
public interface TickableBlockEntity {
    void tick();

    /**
     * No ticker on the client; on the server each tick calls tick() on the block entity.
     */
    static <T extends BlockEntity> BlockEntityTicker<T> getTickerHelper(Level level) {
        return level.m_5776_() ? null : (pLevel, pPos, pState, blockEntity) -> ((TickableBlockEntity) blockEntity).tick();
    }
}
