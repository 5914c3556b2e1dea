/*
 * Turns a jar into a new block after a long dark soak. A three-slot item handler holds the
 * ingredients. Each tick checks that a JarRecipe matches those slots, that hasWater is set and
 * that isRoomDark holds. While all three hold, progress climbs by one per tick, and on reaching
 * maxProgress the block of the recipe's result item replaces the jar. Any tick that fails a check
 * drops progress back to zero. The inventory and the water flag are saved together under one
 * nested "slavic_delight" tag.
 */
package com.welrolin.slavic_delight.common.block.entity;

import com.welrolin.slavic_delight.common.recipe.JarRecipe;
import com.welrolin.slavic_delight.common.registry.ModBlockEntities;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class JarEntity extends BlockEntity implements TickableBlockEntity {

    /**
     * Every slot change runs this class's m_6596_ and, when m_5776_ is false, also calls m_7260_
     * at the jar's position with the same state as old and new and flag 3. The m_6596_ override
     * covers the case where m_5776_ is true, so an inventory edit reaches m_7260_ either way.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(3) {
        @Override
        protected void onContentsChanged(int slot) {
            JarEntity.this.m_6596_();
            if (!JarEntity.this.f_58857_.m_5776_()) {
                JarEntity.this.f_58857_.m_7260_(JarEntity.this.m_58899_(), JarEntity.this.m_58900_(), JarEntity.this.m_58900_(), 3);
            }
        }
    };
    private final LazyOptional<ItemStackHandler> optional = LazyOptional.of(() -> this.inventory);
    /**
     * Index 0 maps to progress and index 1 to maxProgress, matching the count of 2 from m_6499_.
     * Other indices read as 0, and writes to them are ignored.
     */
    protected final ContainerData data = new ContainerData() {
        @Override
        public int m_6413_(int pIndex) {
            return switch (pIndex) {
                case 0 -> progress;
                case 1 -> maxProgress;
                default -> 0;
            };
        }

        @Override
        public void m_8050_(int pIndex, int pValue) {
            switch (pIndex) {
                case 0 -> JarEntity.this.progress = pValue;
                case 1 -> JarEntity.this.maxProgress = pValue;
            }
        }

        @Override
        public int m_6499_() {
            return 2;
        }
    };

    public boolean hasWater () {
        return hasWater;
    }

    /**
     * progress counts passing ticks. With maxProgress at 24000, a craft needs 24000 ticks in a row
     * in which recipe, water and darkness all hold.
     */
    private int progress = 0;
    private int maxProgress = 24000;

    private boolean isCrafting = false;

    private boolean hasWater;

    public JarEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.JAR_ENTITY.get(), pos, state);
        hasWater = false;
    }

    public boolean isRoomDark(){
        // The light level at the jar's position, sky or block light; only exactly 0 counts as dark.
        int lightLevel = this.f_58857_.m_46803_(f_58858_);
        return lightLevel == 0;
    }

    /**
     * For example, at progress 23999 a tick that passes all three checks raises it to 24000, which
     * meets maxProgress, so craftItem runs and progress returns to 0 in the same tick.
     */
    @Override
    public void tick() {

        if(hasRecipe() && hasWater() && isRoomDark()) {
            increaseCraftingProgress();
            m_6596_();

            if (hasProgressFinished()) {
                craftItem();
                resetProgress();
            }
        } else {
            resetProgress();
        }
    }
    /**
     * Runs only when f_58857_ is non-null and f_46443_ is false. It writes the default state of
     * result at the jar's own position, so the jar block itself is replaced.
     */
    private void setResult(Block result) {
        if (f_58857_ != null && !f_58857_.f_46443_) {
            BlockPos pos = m_58899_();

            // Создание состояния блока
            BlockState state = result.m_49966_();

            // Установка блока в мире
            f_58857_.m_46597_(pos, state);
        }
    }


    private void resetProgress() {
        progress = 0;
    }

    public boolean isCraft() {
        return isCrafting;
    }

    public void setHasWater ( boolean hasWater) {
        this.hasWater = hasWater;
        m_6596_();
    }

    /**
     * Called only from tick, right after hasRecipe returned true in the same tick, which keeps
     * recipe.get() from failing on an empty Optional.
     */
    private void craftItem() {

        Optional<JarRecipe> recipe = getCurrentRecipe();
        ItemStack result = recipe.get().m_8043_(null);

        isCrafting = true;

        setResult(Block.m_49814_(result.m_41720_()));
    }

    private boolean hasRecipe() {
        Optional<JarRecipe> recipe = getCurrentRecipe();

        if(recipe.isEmpty()) {
            return false;
        }

        return true;
    }

    /**
     * Builds a new SimpleContainer sized to the handler's slot count, fills slots 0 to 2 and asks
     * the level's recipe manager for a matching JarRecipe. This runs on every tick through
     * hasRecipe, and once more when a craft completes.
     */
    private Optional<JarRecipe> getCurrentRecipe() {
        SimpleContainer inventory = new SimpleContainer(this.inventory.getSlots());
        for (int i = 0; i < 3; i++) {
            inventory.m_6836_(i, this.inventory.getStackInSlot(i));
        }
        return this.f_58857_.m_7465_().m_44015_(JarRecipe.Type.INSTANCE, inventory, this.f_58857_);
    }


    public ItemStack getRenderStack(int slot) {
        if (this.inventory.getStackInSlot(slot).m_41619_() ) {
            return this.inventory.getStackInSlot(slot);
        } else {
            return this.inventory.getStackInSlot(slot);
        }
    }


    /**
     * Reads back the nested tag written by m_183515_; type 10 is the NBT compound id. If the outer
     * tag is absent, neither field changes. If only JarInventory is absent, the inventory keeps
     * its contents but HasWater is still read.
     */
    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        super.m_142466_(nbt);

        if (nbt.m_128425_("slavic_delight", 10)) {
            CompoundTag slavicdelightData = nbt.m_128469_("slavic_delight");
            if (slavicdelightData.m_128425_("JarInventory", 10)) {
                this.inventory.deserializeNBT(slavicdelightData.m_128469_("JarInventory"));
            } else {
                System.err.println("JarInventory is missing from SlavicDelight data.");
            }
            hasWater = slavicdelightData.m_128471_("HasWater");
        } else {
            System.err.println("No SlavicDelight data found in the NBT.");
        }
    }

    @Override
    public void m_183515_(@NotNull CompoundTag nbt) {

        CompoundTag slavicdelightData = new CompoundTag();

        slavicdelightData.m_128365_("JarInventory", this.inventory.serializeNBT());
        slavicdelightData.m_128379_("HasWater", this.hasWater());

        nbt.m_128365_("slavic_delight", slavicdelightData);

        super.m_183515_(nbt);
    }

    @Override
    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        return cap == ForgeCapabilities.ITEM_HANDLER ? this.optional.cast() : super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        this.optional.invalidate();
    }

    public ItemStackHandler getInventory() {
        return this.inventory;
    }

    public ItemStack getItem(int slot) {
        return inventory.getStackInSlot(slot);
    }

    public void setItem( ItemStack stack ) {
        this.inventory.setStackInSlot(0, stack);
    }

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

    /**
     * Uses >= so that a maxProgress lowered through data below the current progress still
     * completes on the next passing tick, as with progress 500 and maxProgress 100.
     */
    private boolean hasProgressFinished() {
        return this.progress >= this.maxProgress;
    }

    private void increaseCraftingProgress() {
        this.progress++;
    }

    @Override
    public void m_6596_() {
        super.m_6596_();
        if (this.f_58857_ != null && this.f_58857_.m_5776_()) {
            this.f_58857_.m_7260_(this.m_58899_(), this.m_58900_(), this.m_58900_(), 3);
        }
    }
}
