/*
 * Defines a jar block whose JarEntity holds a water flag and an item handler, of which the first
 * three slots are used. A main-hand use where m_5776_ is false does one of three things: pours in
 * water from an Items.f_42447_ stack, stores one item of the held stack in the first empty slot,
 * or, with an empty hand, takes items back out of all three slots. When the block is replaced, the
 * entity's slots spill as item entities unless isCraft() is true. m_5573_ and m_6861_ keep the jar
 * on a block at pos.m_7495_() or under Blocks.f_50184_ at pos.m_7494_().
 */
package com.welrolin.slavic_delight.common.block.custom;

import com.welrolin.slavic_delight.common.block.entity.BrineJarEntity;
import com.welrolin.slavic_delight.common.block.entity.JarEntity;
import com.welrolin.slavic_delight.common.block.entity.TickableBlockEntity;
import com.welrolin.slavic_delight.common.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class JarBlock extends Block implements EntityBlock {
    public JarBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * The box runs from 4 to 12 on the first and third axes and from 0 to 15 on the second.
     * m_5940_ returns it for every state, while m_7514_ always returns RenderShape.INVISIBLE.
     */
    public static final VoxelShape SHAPE = Block.m_49796_(4.0, 0.0, 4.0, 12.0, 15.0, 12.0);
    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState state) {
        return RenderShape.INVISIBLE;
    }

    @Override
    public @NotNull VoxelShape m_5940_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        return SHAPE;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return ModBlockEntities.JAR_ENTITY.get().m_155264_(pos, state);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos,
                                          @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hitResult) {

        ItemStack stack = player.m_21120_(hand);
        // Only the main hand, where m_5776_ is false, changes anything. Off-hand clicks and the
        // other side fall through to m_19078_ at the end.
        if (!level.m_5776_() && hand == InteractionHand.MAIN_HAND) {
            BlockEntity be = level.m_7702_(pos);

            if (be instanceof JarEntity blockEntity) {
                // Water goes in only when the jar is dry. A second f_42447_ use falls through to
                // the insert branch and tries to store the bucket item itself in a slot.
                if (stack.m_150930_(Items.f_42447_) && !blockEntity.hasWater()) {
                    // The held stack is replaced by a single new Items.f_42446_ stack, whatever
                    // its count was.
                    player.m_21008_(hand, new ItemStack(Items.f_42446_));
                    // hasWater() must be false to reach this line, so the toggle always sets it to
                    // true.
                    blockEntity.setHasWater(!blockEntity.hasWater());
                    // The same state is passed as both old and new, so after this call only the
                    // entity's water flag differs.
                    level.m_7260_(pos, state, state, 3);
                } else {
                    ItemStackHandler inventory = blockEntity.getInventory();

                    if (!stack.m_41619_()) {
                        // A copy cut down to one item is offered, so each click moves at most one
                        // item into the jar.
                        ItemStack toInsert = stack.m_41777_();
                        toInsert.m_41764_(1);

                        // Slots 0 to 2 are scanned in order and only an empty slot is used. Items
                        // therefore never stack inside a slot, and a fourth item finds no room.
                        for (int i = 0; i < 3; i++) {
                            if (inventory.getStackInSlot(i).m_41619_()) {
                                ItemStack leftover = inventory.insertItem(i, toInsert, false);

                                // The new hand stack is the old count, minus the one item offered,
                                // plus whatever insertItem handed back. For a held stack of 5 with
                                // nothing handed back, that gives 4; if the item was refused
                                // entirely, it gives 5 again.
                                ItemStack remainder = stack.m_41777_();
                                remainder.m_41764_(remainder.m_41613_() - 1);
                                remainder.m_41769_(leftover.m_41613_());
                                player.m_21008_(hand, remainder);
                                return InteractionResult.SUCCESS;
                            }
                        }
                        // When all three slots are full, the click still reports SUCCESS and the
                        // held stack is left untouched.
                        return InteractionResult.SUCCESS;
                    } else {
                        // Inserts always fill the lowest empty slot, so an empty slot 0 is taken
                        // to mean nothing is stored, and the click ends there.
                        if (inventory.getStackInSlot(0).m_41619_()) {
                            return InteractionResult.SUCCESS;
                        }

                        for (int i = 0; i < 3; i++) {
                            // With m_6047_ true each slot gives up to its limit, otherwise one
                            // item per slot. Each result, empty or not, goes to m_36356_, and what
                            // does not fit is dropped by m_36176_.
                            ItemStack extracted = inventory.extractItem(i,
                                    player.m_6047_() ? inventory.getSlotLimit(i) : 1, false);
                            player.m_36356_(extracted);
                            player.m_36176_(extracted, false);
                        }
                    }
                }
            }
            // Every main-hand click where m_5776_ is false that reaches this line reports SUCCESS,
            // including clicks where the entity is not a JarEntity.
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public void m_6810_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState newState, boolean isMoving) {
        // The entity is fetched before super.m_6810_ runs, while it is still at pPos.
        BlockEntity be = pLevel.m_7702_(pPos);
        // When isCraft() is true nothing spills and only the super call runs. Unlike the pot, the
        // new state is not checked here.
        if (!pLevel.m_5776_() && be instanceof JarEntity blockEntity && !blockEntity.isCraft()) {
            ItemStackHandler inventory = blockEntity.getInventory();
            for (int index = 0; index < inventory.getSlots(); index++) {
                ItemStack stack = inventory.getStackInSlot(index);
                // Each slot becomes one item entity at the block centre, offset by 0.5 on all
                // three axes.
                ItemEntity entity = new ItemEntity(pLevel, pPos.m_123341_() + 0.5, pPos.m_123342_() + 0.5, pPos.m_123343_() + 0.5, stack);
                pLevel.m_7967_(entity);
            }
        }
        super.m_6810_(pState, pLevel, pPos, newState, isMoving);
    }

    @Override
    public @Nullable BlockState m_5573_(BlockPlaceContext context) {
        BlockPos pos = context.m_8083_();

        // If the block at pos.m_7495_() fails m_280296_, placement is still allowed when the block
        // at pos.m_7494_() is Blocks.f_50184_. Otherwise null refuses the placement.
        if (!context.m_43725_().m_8055_(pos.m_7495_()).m_280296_()) {
            if (!context.m_43725_().m_8055_(pos.m_7494_()).m_60713_(Blocks.f_50184_)) {
                return null;
            }
        }

        return this.m_49966_();
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean isMoving) {
        super.m_6861_(state, level, pos, neighborBlock, neighborPos, isMoving);
        // The jar is removed only when the block at m_7495_ is air and the block at m_7494_ is not
        // Blocks.f_50184_, which mirrors the two support cases in m_5573_.
        if (level.m_8055_(pos.m_7495_()).m_60795_() && !level.m_8055_(pos.m_7494_()).m_60713_(Blocks.f_50184_)) {
            // A brine jar's item is dropped by BrineJarBlock.m_6810_ when m_7471_ removes the block.
            BlockEntity tileentity = level.m_7702_(pos);
            if(!(tileentity instanceof BrineJarEntity)) {
                // A jar whose entity is not a BrineJarEntity drops one item of this block here.
                // Its slots then spill through m_6810_ during removal, unless isCraft() is true.
                Block.m_49840_(level, pos, new ItemStack(this));
            }
            level.m_7471_(pos,false);
            level.m_5594_(null,pos,SoundEvents.f_11983_, SoundSource.BLOCKS,1.0F, 1.0F);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public @Nullable <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> type) {
        // Uses the same level-only ticker helper as the pot blocks.
        return TickableBlockEntity.getTickerHelper(level);
    }
}
