/*
 * Defines a small pot block whose block entity, a CookingPotEntity made from the registered
 * COOKING_POT_ENTITY type, holds its contents and opens a screen for the player. Using the pot
 * plays a sound on both sides, but only the side where m_5776_ is false opens the screen, through
 * NetworkHooks. m_5573_ allows placement only when the block at pos.m_7495_() passes m_280296_.
 * m_6861_ removes the pot when that block becomes air. m_6810_ drops the contents only when the
 * pot turns into air, and TickableBlockEntity.getTickerHelper supplies ticking from the level
 * alone.
 */
package com.welrolin.slavic_delight.common.block.custom;

import com.welrolin.slavic_delight.common.block.entity.CookingPotEntity;
import com.welrolin.slavic_delight.common.block.entity.TickableBlockEntity;
import com.welrolin.slavic_delight.common.registry.ModBlockEntities;
import com.welrolin.slavic_delight.common.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CookingPotBlock extends Block implements EntityBlock {
    /**
     * The box runs from 3 to 13 on the first and third axes and from 0 to 7 on the second. m_5940_
     * returns this one box for every state.
     */
    public static final VoxelShape SHAPE = Block.m_49796_(3.0, 0.0, 3.0, 13.0, 7.0, 13.0);


    public CookingPotBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull VoxelShape m_5940_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        return SHAPE;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed pot gets a fresh entity from the COOKING_POT_ENTITY type, and m_6227_ below
        // throws if the entity at the position turns out to be anything but a CookingPotEntity.
        return ModBlockEntities.COOKING_POT_ENTITY.get().m_155264_(pos, state);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState pState, Level pLevel, @NotNull BlockPos pPos, Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        BlockEntity pEntity = pLevel.m_7702_(pPos);
        // The sound plays before any side check, so it runs on both sides for every use of the
        // pot.
        pLevel.m_247517_(pPlayer, pPos, SoundEvents.f_271337_, SoundSource.BLOCKS);

        // The screen opens only where m_5776_ is false and only while the block at the position is
        // still COOKING_POT.
        if (!pLevel.m_5776_() && pEntity.m_58900_().m_60734_() == ModBlocks.COOKING_POT.get()) {
            // A different entity type here means the block and its entity registration disagree,
            // so the call fails loudly instead of silently opening nothing.
            if (!(pEntity instanceof CookingPotEntity entity)) {
                throw new IllegalStateException("Our Container provider is missing!");
            }
            // The cast to ServerPlayer relies on this branch running only where m_5776_ is false.
            // The entity acts as the menu provider, and pPos is sent along with it.
            NetworkHooks.openScreen((ServerPlayer) pPlayer, entity, pPos);
        }
        // m_19078_ is given m_5776_, so the two sides return different results for the same click.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Override
    public @Nullable BlockState m_5573_(BlockPlaceContext context) {
        BlockPos pos = context.m_8083_();
        if (!context.m_43725_().m_8055_(pos.m_7495_()).m_280296_()) {
            if (!context.m_43725_().m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50683_)) {
                return null;
            }
            return null;
        }
        // The default state is returned only when the block at pos.m_7495_() passes m_280296_.
        // Every other case returns null, which refuses the placement.
        return this.m_49966_();
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean isMoving) {
        super.m_6861_(state, level, pos, neighborBlock, neighborPos, isMoving);
        // Any neighbour change re-checks the block at pos.m_7495_(). If it is air, m_7471_ removes
        // the pot, m_6810_ then drops the contents because the new state is air, and a sound
        // plays.
        if (level.m_8055_(pos.m_7495_()).m_60795_()) {
            level.m_7471_(pos,false);
            level.m_5594_(null,pos,SoundEvents.f_271175_, SoundSource.BLOCKS,1.0F, 1.0F);
        }
    }

    @Override
    public void m_6810_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState newState, boolean isMoving) {
        // The entity is read before super.m_6810_ runs, while it is still present at pPos.
        BlockEntity be = pLevel.m_7702_(pPos);
        if (!pLevel.m_5776_() && be instanceof CookingPotEntity blockEntity) {
            pLevel.m_5594_(null, pPos, SoundEvents.f_271175_, SoundSource.BLOCKS, 1.0F, 1.0F);
            // A cooked block replaces the pot through this call and uses the ingredients up, so
            // they drop only when the pot becomes air.
            if (newState.m_60795_()) {
                blockEntity.drops();
            }
        }
        super.m_6810_(pState, pLevel, pPos, newState, isMoving);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> type) {
        // The ticker is chosen from the level only; state and type are ignored, so the pot, jar
        // and eating-pot blocks all get the same helper.
        return TickableBlockEntity.getTickerHelper(level);

    }
}
