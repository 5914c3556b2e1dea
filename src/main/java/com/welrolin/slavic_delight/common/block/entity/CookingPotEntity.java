/*
 * Runs a cooking pot that turns into a block once its recipe finishes. All four slots must each
 * hold exactly one item matching a CookingPotRecipe, and the block below must be stove-tagged or
 * Blocks.f_50683_ with light emission above 0. While both hold, progress counts up to the recipe's
 * cooking time, and then the pot block is replaced by the block for the recipe's result item. The
 * item handler is exposed as a capability only after onLoad, and progress and maxProgress reach
 * CookingPotMenu through data.
 */
package com.welrolin.slavic_delight.common.block.entity;

import com.welrolin.slavic_delight.client.menu.CookingPotMenu;
import com.welrolin.slavic_delight.common.recipe.CookingPotRecipe;
import com.welrolin.slavic_delight.common.registry.ModBlockEntities;
import com.welrolin.slavic_delight.common.util.ModTags;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("deprecation")
public class CookingPotEntity extends BlockEntity implements MenuProvider, TickableBlockEntity {
    /**
     * Slot changes call the overridden m_6596_, which also sends a block update when the level
     * allows it.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(4) {
        @Override
        protected void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            CookingPotEntity.this.m_6596_();
        }
    };
    private static final int INPUT_SLOT = 0;
    private static final int OUTPUT_SLOT = 1;
    /**
     * Starts empty and is filled in onLoad, so getCapability returns an empty optional before the
     * entity has loaded.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();
    protected final ContainerData data;
    private boolean isHeated;
    private int progress = 0;
    /**
     * Overwritten on every active tick by the recipe's cooking time and set to 0 when idle, so 10
     * holds only until the first tick.
     */
    private int maxProgress = 10;  //Начальное время готовки


    public CookingPotEntity(BlockPos pPos, BlockState pBlockState) {
        this(ModBlockEntities.COOKING_POT_ENTITY.get(), pPos, pBlockState);
    }

    /**
     * Taking the BlockEntityType as a parameter lets another type reuse this logic; data exposes
     * index 0 as progress, index 1 as maxProgress, and reports a size of 2.
     */
    protected CookingPotEntity(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState) {
        super(pType, pPos, pBlockState);
        this.data = new ContainerData() {
            public int m_6413_(int pIndex) {
                return switch (pIndex) {
                    case 0 -> CookingPotEntity.this.progress;
                    case 1 -> CookingPotEntity.this.maxProgress;
                    default -> 0;
                };
            }

            public void m_8050_(int pIndex, int pValue) {
                switch (pIndex) {
                    case 0 -> CookingPotEntity.this.progress = pValue;
                    case 1 -> CookingPotEntity.this.maxProgress = pValue;
                }

            }

            public int m_6499_() {
                return 2;
            }
        };
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            // Every side, null included, gets the same four-slot handler.
            return lazyItemHandler.cast();
        }

        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
    }

    public void drops() {
        // Copies all four slots into a SimpleContainer and spills them at this block's position,
        // without clearing the handler.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    @NotNull
    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.slavic_delight.cooking_pot");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        return new CookingPotMenu(pContainerId, pPlayerInventory, this, this.data);
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        // maxProgress is not saved because tick sets it again from the recipe.
        pTag.m_128365_("PotInventory", itemHandler.serializeNBT());
        pTag.m_128405_("cooking_pot.progress", this.progress);
        super.m_183515_(pTag);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag pTag) {
        super.m_142466_(pTag);
        if (pTag.m_128425_("PotInventory", 10)) {
            itemHandler.deserializeNBT(pTag.m_128469_("PotInventory"));
        } else {
            System.err.println("PotInventory is missing from NBT!");
        }
        this.progress = pTag.m_128451_("cooking_pot.progress");
    }

    public boolean isHeated() {
        // Requires both the block type and a lit state below: a stove-tagged block whose light
        // emission at that position is 0 gives false, so the pot does not cook.
        return (this.f_58857_.m_8055_(this.f_58858_.m_7495_()).m_204336_(ModTags.Blocks.STOVE) ||
                this.f_58857_.m_8055_(this.f_58858_.m_7495_()).m_60713_(Blocks.f_50683_)) &&
                this.f_58857_.m_8055_(this.f_58858_.m_7495_()).m_60734_()
                        .getLightEmission(this.f_58857_.m_8055_(this.f_58858_.m_7495_()), this.f_58857_, this.f_58858_.m_7495_()) > 0;
    }

    @Override
    public void tick() {
        // Each active tick reloads the cooking time, so a recipe with time 200 crafts on the tick
        // progress reaches 200, and any failing tick zeroes both progress and maxProgress.
        if (hasRecipe() && isHeated()) {
            setCookingTime(getCurrentRecipe().get().getCookingtime());
            increaseCraftingProgress();

            if (hasProgressFinished()) {
                craftItem();
                resetProgress();
            }

        } else {
            resetProgress();
            resetCookingTime();
        }
    }

    private void resetProgress() {
        this.progress = 0;
    }

    private void resetCookingTime() {
        this.maxProgress = 0;
    }

    private void setCookingTime(int cookingTime) {
        this.maxProgress = cookingTime;
    }

    private void setResult(Block result) {
        // Does nothing when f_58857_ is null or its f_46443_ flag is set, so the block is only
        // replaced when that flag is false.
        if (this.f_58857_ == null || this.f_58857_.f_46443_) {
            return;
        }

        BlockPos pos = this.m_58899_();
        BlockState state = result.m_49966_();

        // Replaces the pot itself at its own position with the result block's default state.
        this.f_58857_.m_46597_(pos, state);
    }

    private void craftItem() {
        Optional<CookingPotRecipe> recipe = getCurrentRecipe();
        // The slot items are not extracted here; the only output is the block placed from the
        // result item through Block.m_49814_.
        ItemStack result = recipe.get().m_8043_(null);

        setResult(Block.m_49814_(result.m_41720_()));
    }


    private boolean hasRecipe() {
        Optional<CookingPotRecipe> recipe = getCurrentRecipe();

        if (recipe.isEmpty()) {
            return false;
        }

        for (int i = 0; i < 4; i++) {
            // Fails on any slot whose count is not exactly 1, for example an empty slot or a stack
            // of two.
            if (itemHandler.getStackInSlot(i).m_41613_() != 1) {
                return false;
            }
        }
        return true;
    }


    private Optional<CookingPotRecipe> getCurrentRecipe() {
        SimpleContainer inventory = new SimpleContainer(this.itemHandler.getSlots());
        // The loop is fixed at 4, matching the handler's four slots, so all slots take part in the
        // match.
        for (int i = 0; i < 4; i++) {
            inventory.m_6836_(i, this.itemHandler.getStackInSlot(i));
        }

        return this.f_58857_.m_7465_().m_44015_(CookingPotRecipe.Type.INSTANCE, inventory, f_58857_);
    }

    /**
     * These output checks look at slot 1 of the same four-slot handler that also holds the recipe
     * inputs.
     */
    private boolean canInsertItemIntoOutputSlot(Item item) {
        return this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_41619_() ||
                this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_150930_(item);
    }

    private boolean canInsertAmountIntoOutputSlot(int count) {
        return this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_41613_() + count <=
                this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_41741_();
    }

    private boolean hasProgressFinished() {
        // Uses >= so a maxProgress of 0 or below progress ends cooking on the next check.
        return this.progress >= this.maxProgress;
    }

    private void increaseCraftingProgress() {
        this.progress++;
    }

    @Override
    public void m_6596_() {
        // Besides the super call, sends a block update with the same state as old and new and flag
        // 3, but only when f_58857_ is non-null and m_5776_ returns false.
        super.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.m_5776_()) {
            this.f_58857_.m_7260_(m_58899_(), m_58900_(), m_58900_(), 3);
        }
    }

}
