// Plain stand-in for Minecraft's BlockGetter.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockGetter {
    BlockState m_8055_(BlockPos pos);

    default BlockEntity m_7702_(BlockPos pos) {
        // Abstract in Minecraft; null by default here.
        return null;
    }

    default int m_7146_(BlockPos pos) {
        return m_8055_(pos).m_60791_();
    }
}
