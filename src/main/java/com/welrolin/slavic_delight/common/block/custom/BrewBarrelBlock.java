/*
 * Defines the brew barrel block, whose state carries FACING and whose outline switches between two
 * boxes by facing. It owns a BrewBarrelEntity created from the registry. Placement sets FACING
 * from the placement context, and a right-click where m_5776_ is false opens the entity's menu
 * through NetworkHooks. Replacing the barrel with another block makes the entity drop its
 * contents, and ticking is handed to TickableBlockEntity.getTickerHelper.
 */
package com.welrolin.slavic_delight.common.block.custom;

import com.welrolin.slavic_delight.common.block.entity.BrewBarrelEntity;
import com.welrolin.slavic_delight.common.block.entity.TickableBlockEntity;
import com.welrolin.slavic_delight.common.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BrewBarrelBlock extends Block implements EntityBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * Both boxes are 12 wide, 15 high and 16 long in the units m_49796_ takes. SHAPE_S_N runs its
     * long side along the z axis and SHAPE_E_W runs it along x.
     */
    public static final VoxelShape SHAPE_S_N = Block.m_49796_(2, 0, 0,14,15,16);
    public static final VoxelShape SHAPE_E_W = Block.m_49796_(0, 0, 2,16,15,14);

    public BrewBarrelBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // FACING has to be added in m_7926_ for this m_61124_ call to have the property to set.
        this.m_49959_(this.m_49966_().m_61124_(FACING, Direction.NORTH));
    }
    @Override
    public @NotNull VoxelShape m_5940_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        // The choice rests on the exact text of pState.toString(). Only the east and west strings
        // give SHAPE_E_W; north, south or any text that differs falls through to SHAPE_S_N.
        if (pState.toString().equals("Block{slavic_delight:brew_barrel}[facing=east]") || pState.toString().equals("Block{slavic_delight:brew_barrel}[facing=west]")) {
            return SHAPE_E_W;
        }else return SHAPE_S_N;
    }

    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState pState) {
        return RenderShape.MODEL;
    }
    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return ModBlockEntities.BREW_BARREL_ENTITY.get().m_155264_(pos, state);
    }

    @Override
    protected void m_7926_(StateDefinition.@NotNull Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        // Adding FACING here is what lets the constructor and m_5573_ give states a facing value.
        builder.m_61104_(FACING);
    }
    @Nullable
    @Override
    public BlockState m_5573_(@NotNull BlockPlaceContext ctx) {
        // The placed facing is ctx.m_8125_() passed through m_122424_; no other property is set.
        return this.m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    @Override
    public void m_6810_(BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Contents drop only when the block is replaced by a different block. A state change that
        // keeps this block, such as a new FACING, leaves the entity's items in place.
        if(pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if(blockEntity instanceof BrewBarrelEntity) {
                ((BrewBarrelEntity) blockEntity).drops();
            }
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState pState, Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        BlockEntity pEntity = pLevel.m_7702_(pPos);
        // The menu opens only where m_5776_ is false, and pPlayer is cast to ServerPlayer there;
        // the other side just returns the result.
        if(!pLevel.m_5776_()) {
            if (pEntity instanceof BrewBarrelEntity) {
                NetworkHooks.openScreen(((ServerPlayer) pPlayer), (BrewBarrelEntity) pEntity, pPos);
            } else {
                // Any block entity at pPos other than a BrewBarrelEntity, including none, ends the
                // interaction with this exception.
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> type) {
        // The same ticker source is returned for every state and type, so only level decides it.
        return TickableBlockEntity.getTickerHelper(level);
    }
}
