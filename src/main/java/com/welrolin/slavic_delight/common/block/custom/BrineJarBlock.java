/*
 * Extends JarBlock with a brine jar that hands out brine bottles and drops a jar item that
 * reflects how full it is. A main-hand right-click holding Items.f_42590_ takes one bottle from a
 * non-empty BrineJarEntity. It gives a BRINE_BOTTLE to the player or drops it onto the block, and
 * uses up one held item unless m_7500_ is true. Breaking spawns BRINE_JAR, JAR or an f_41852_
 * stack by bottle count.
 */
package com.welrolin.slavic_delight.common.block.custom;

import com.welrolin.slavic_delight.common.block.entity.BrineJarEntity;
import com.welrolin.slavic_delight.common.registry.ModBlockEntities;
import com.welrolin.slavic_delight.common.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BrineJarBlock extends JarBlock {

    public BrineJarBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return ModBlockEntities.BRINE_JAR_ENTITY.get().m_155264_(pos, state);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hitResult) {
        ItemStack stack = player.m_21120_(hand);
        // Off-hand clicks and the m_5776_ side skip all of this and return m_19078_'s result.
        if (!level.m_5776_() && hand == InteractionHand.MAIN_HAND) {
            BlockEntity be = level.m_7702_(pos);
            // After this check, SUCCESS is returned for every main-hand click on that side,
            // whether or not the entity matched or a bottle was taken.
            if(be instanceof BrineJarEntity blockEntity) {
                if (stack.m_150930_(Items.f_42590_) && !blockEntity.isEmpty()) {
                    blockEntity.minusBottle();
                    ItemStack item = new ItemStack(ModItems.BRINE_BOTTLE.get());
                    // When m_36062_ reports -1, the bottle is not added to the player. It is
                    // dropped as an ItemEntity at pos plus 0.5, 1, 0.5, the top centre of the
                    // block.
                    if (player.m_150109_().m_36062_() == -1) {
                        ItemEntity entity = new ItemEntity(level, pos.m_123341_()+0.5, pos.m_123342_()+1, pos.m_123343_()+0.5, item);
                        level.m_7967_(entity);
                    } else {
                        player.m_36356_(item);
                    }
                    if (!player.m_7500_()) {
                        // The held stack is replaced by a copy one smaller: 16 becomes 15, and a
                        // single item becomes a count of 0.
                        ItemStack remainder = stack.m_41777_();
                        remainder.m_41764_(remainder.m_41613_()-1);
                        player.m_21008_(hand, remainder);
                    }
                    // The same state is passed as old and new with flag 3, so the update goes out
                    // without changing the block state.
                    level.m_7260_(pos, state, state, 3);
                }
            } return InteractionResult.SUCCESS;
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public void m_5707_(@NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pState, @NotNull Player pPlayer) {
        // A breaking player who passes m_7500_ gets no drop: the entity goes before m_6810_ reads it.
        if (!pLevel.m_5776_() && pPlayer.m_7500_()) {
            pLevel.m_46747_(pPos);
        }
        // The superclass call comes after the removal, so the entity is already gone when the drop
        // logic looks for it.
        super.m_5707_(pLevel, pPos, pState, pPlayer);
    }

    @Override
    public void m_6810_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pNewState, boolean pIsMoving) {
        ItemStack stack;
        BlockEntity be = pLevel.m_7702_(pPos);
        // Drops are skipped on the client and when m_5707_ has removed the entity.
        if (!pLevel.m_5776_()) {
            if (be instanceof BrineJarEntity blockEntity) {
                // Exactly 3 bottles gives a full BRINE_JAR. Any other count where isEmpty is false
                // gives a plain JAR, and an empty jar gives an f_41852_ stack.
                if(blockEntity.getBottles() == 3) {
                    stack = new ItemStack(ModItems.BRINE_JAR.get());
                } else if(!blockEntity.isEmpty()) {
                    stack = new ItemStack(ModItems.JAR.get());
                } else {
                    stack = new ItemStack(Items.f_41852_);
                }
                // Old and new blocks are not compared here, so each call on that side with a
                // BrineJarEntity present spawns one item at the top centre.
                ItemEntity entity = new ItemEntity(pLevel, pPos.m_123341_()+0.5, pPos.m_123342_()+1, pPos.m_123343_()+0.5, stack);
                pLevel.m_7967_(entity);
            }
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

}
