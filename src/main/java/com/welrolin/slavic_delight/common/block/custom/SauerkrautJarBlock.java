/*
 * Defines a JarBlock variant that differs only in its block entity, which is created from
 * SAUERKRAUT_JAR_ENTITY. Use, placement, support, spilling and ticking all come unchanged from
 * JarBlock.
 */
package com.welrolin.slavic_delight.common.block.custom;

import com.welrolin.slavic_delight.common.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SauerkrautJarBlock extends JarBlock {
    public SauerkrautJarBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }


    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return ModBlockEntities.SAUERKRAUT_JAR_ENTITY.get().m_155264_(pos, state);
    }

}
