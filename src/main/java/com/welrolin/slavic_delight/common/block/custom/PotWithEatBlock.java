/*
 * Defines a cooking-pot variant holding a dish that players eat from directly. While the player's
 * m_36324_().m_38702_() is below 20, each use plays two sounds, calls use() on the
 * PotWithEatEntity, and adds eatNutrition and eatSaturation through m_38707_. The entity's usage
 * count survives being broken: m_6810_ writes it into the dropped item's tag under
 * slavic_delight.usagecount, and m_6402_ reads it back into the new entity. Both amounts are
 * fields of the block instance, so every placed copy of one registered block gives the same food.
 */
package com.welrolin.slavic_delight.common.block.custom;

import com.welrolin.slavic_delight.common.block.entity.PotWithEatEntity;
import com.welrolin.slavic_delight.common.block.entity.TickableBlockEntity;
import com.welrolin.slavic_delight.common.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PotWithEatBlock extends CookingPotBlock {
    /**
     * With the one-argument constructor, both fields stay 0 and 0.0, so eating then adds nothing.
     */
    private int eatNutrition;
    private float eatSaturation;
    public PotWithEatBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public PotWithEatBlock(BlockBehaviour.Properties properties,int eatNutrition, float eatSaturation) {
        super(properties);
        this.eatNutrition = eatNutrition;
        this.eatSaturation = eatSaturation;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return ModBlockEntities.POT_WITH_EAT_ENTITY.get().m_155264_(pos, state);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState pState, Level pLevel, @NotNull BlockPos pPos, Player pPlayer,
                                          @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        // At 20 or more nothing happens, not even a sound. Below 20 the sounds play on both sides,
        // but feeding happens only for the main hand where m_5776_ is false.
        if(pPlayer.m_36324_().m_38702_() < 20) {
            pLevel.m_247517_(pPlayer,pPos, SoundEvents.f_11912_, SoundSource.BLOCKS);
            pLevel.m_247517_(pPlayer, pPos, SoundEvents.f_11911_, SoundSource.BLOCKS);
            if (!pLevel.m_5776_() && pHand == InteractionHand.MAIN_HAND) {
                // use() runs before the food is added. If the position holds some other entity
                // type, no food is given, although the sounds have already played.
                if(pLevel.m_7702_(pPos) instanceof PotWithEatEntity blockEntity) {
                    blockEntity.use();
                    pPlayer.m_36324_().m_38707_(eatNutrition, eatSaturation);
                }
            }
        }
        // Unlike CookingPotBlock, no screen is opened, and the result depends only on m_5776_.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Override
    public void m_6810_(@NotNull BlockState pState, Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState newState, boolean isMoving) {
        // This runs only when the block itself changes, so a state change within this same block
        // keeps the entity and drops nothing.
        if(!pLevel.m_5776_() && pState.m_60734_() != newState.m_60734_()) {
            ItemStack stack = new ItemStack(this.m_5456_());

            // A count of 0 drops nothing here. Any other count is written into the tag and the
            // stack is dropped, so m_6402_ can restore it later.
            if(pLevel.m_7702_(pPos) instanceof PotWithEatEntity blockEntity && blockEntity.getUsageCount() != 0) {
                stack.m_41784_().m_128405_("slavic_delight.usagecount",blockEntity.getUsageCount());
                Block.m_49840_(pLevel,pPos,stack);
            }
        }
        // CookingPotBlock.m_6810_ also runs, with the same arguments.
        super.m_6810_(pState, pLevel, pPos, newState, isMoving);
    }

    @Override
    public void m_6402_(@NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pState,
                            @javax.annotation.Nullable LivingEntity entity, @NotNull ItemStack stack) {
        // The count is copied only when the stack has a tag holding slavic_delight.usagecount. For
        // example, a pot broken after 2 uses drops an item tagged 2, and placing that item sets
        // the new entity's count to 2. An untagged stack leaves the entity's own starting value.
        if(pLevel.m_7702_(pPos) instanceof PotWithEatEntity blockEntity &&
                (stack.m_41782_() && stack.m_41783_().m_128441_("slavic_delight.usagecount"))) {
            int usageCount = stack.m_41783_().m_128451_("slavic_delight.usagecount");
            blockEntity.setUsageCount(usageCount);
        }
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> type) {
        // Uses the same level-only ticker helper as CookingPotBlock.
        return TickableBlockEntity.getTickerHelper(level);
    }
}
