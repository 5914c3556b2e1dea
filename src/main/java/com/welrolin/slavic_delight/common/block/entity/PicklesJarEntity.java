/*
 * A block entity that keeps no state of its own. Its tick is empty, so nothing changes over time,
 * and it only supplies client sync data built from itself.
 */
package com.welrolin.slavic_delight.common.block.entity;

import com.welrolin.slavic_delight.common.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PicklesJarEntity extends BlockEntity implements TickableBlockEntity{

    public PicklesJarEntity( BlockPos pos, BlockState state) {
        super(ModBlockEntities.PICKLES_JAR_ENTITY.get(), pos, state);
    }

    @Override
    public void tick() {

    }

    /**
     * The update packet is created from this entity, and m_5995_ hands over whatever tag m_187482_
     * builds.
     */
    @Override
    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    @NotNull
    public CompoundTag m_5995_() {
        return this.m_187482_();
    }
}
