/*
 * Defines a JarBlock variant whose entity comes from PICKLES_JAR_ENTITY and whose use replaces
 * JarBlock's slot handling with a single step. A main-hand use where m_5776_ is false swaps the
 * block for the default state of BRINE_JAR and spawns three single PICKLES item entities.
 * Placement, support, spilling and ticking are all inherited from JarBlock.
 */
package com.welrolin.slavic_delight.common.block.custom;

import com.welrolin.slavic_delight.common.registry.ModBlockEntities;
import com.welrolin.slavic_delight.common.registry.ModBlocks;
import com.welrolin.slavic_delight.common.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PicklesJarBlock extends JarBlock {
    public PicklesJarBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }


    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        // Replaces the JAR_ENTITY type that JarBlock would create, so this block carries its own
        // entity kind.
        return ModBlockEntities.PICKLES_JAR_ENTITY.get().m_155264_(pos, state);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult hitResult) {
        if (!pLevel.m_5776_() && pHand == InteractionHand.MAIN_HAND) {

            Block block = ModBlocks.BRINE_JAR.get();
            BlockState state = block.m_49966_();

            // m_46597_ replaces this block, so JarBlock.m_6810_ runs for the old entity before the
            // pickles are spawned.
            pLevel.m_46597_(pPos,state);

            // Exactly three pickles are spawned, one per stack, with an offset of 1.0 on the
            // second axis instead of the 0.5 that JarBlock uses. The player's held item is not
            // touched.
            for (int i = 0; i<3; i++) {
                ItemStack stack = new ItemStack(ModItems.PICKLES.get());
                ItemEntity entity = new ItemEntity(pLevel, pPos.m_123341_() + 0.5, pPos.m_123342_() + 1.0, pPos.m_123343_() + 0.5, stack);
                pLevel.m_7967_(entity);
            }
            return InteractionResult.SUCCESS;
        }
        // Off-hand clicks, and clicks on the side where m_5776_ is true, change nothing.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }


}
