/*
 * Counts how many bottles remain in a brine jar, starting from 3. minusBottle lowers the count and
 * marks the entity changed, and once the count equals 0, tick replaces this block with the default
 * state of ModBlocks.JAR. The count is saved under "Bottles" and sent to clients through the
 * update packet and tag.
 */
package com.welrolin.slavic_delight.common.block.entity;

import com.welrolin.slavic_delight.common.registry.ModBlockEntities;
import com.welrolin.slavic_delight.common.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BrineJarEntity extends BlockEntity implements TickableBlockEntity {
    /**
     * Stored as a float and saved with m_128350_, so it round-trips through NBT as a float.
     */
    private float BottleCount = 3;

    public BrineJarEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.BRINE_JAR_ENTITY.get(), pos, state);
    }

    public void minusBottle() {
        BottleCount -= 1;
        m_6596_();
    }

    public boolean isEmpty() {
        // Compares with exactly 0, so a count driven below zero is not treated as empty.
        return BottleCount == 0;
    }

    public float getBottles() {
        return BottleCount;
    }


    @Override
    public void tick() {
        if (isEmpty()) {
            BlockPos pos = this.m_58899_();

            BlockState state = ModBlocks.JAR.get().m_49966_();
            // Swaps the block at this entity's own position for the plain jar, which ends this
            // jar's run.
            f_58857_.m_46597_(pos, state);
            m_6596_();
        }
    }

    //Synchronize client and server data
    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @NotNull
    @Override
    public CompoundTag m_5995_() {
        return m_187482_();
    }

    @Override
    public void m_6596_() {
        super.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.m_5776_()) {
            this.f_58857_.m_7260_(m_58899_(), m_58900_(), m_58900_(), 3);
        }
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        tag.m_128350_("Bottles", BottleCount);
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        // Bottles is read before the super call, reversing the order used when saving.
        this.BottleCount = tag.m_128457_("Bottles");
        super.m_142466_(tag);
    }
}
