/*
 * Runs a brewing barrel that takes recipe inputs in four side slots, a container item in one top
 * slot, and writes results to one bottom slot. Forge item-handler capabilities route the UP face
 * to the top handler, DOWN to the bottom handler and every other face, null included, to the side
 * handler. Each tick, tick() calls hasRecipe, which looks up a BrewingRecipe from the side slots
 * and checks the top slot and output room. While hasRecipe holds, progress climbs to maxProgress,
 * then craftItem consumes inputs and adds to the output. progress and maxProgress reach
 * BrewBarrelMenu through data, and every handler change goes through the overridden m_6596_.
 */
package com.welrolin.slavic_delight.common.block.entity;

import com.welrolin.slavic_delight.client.menu.BrewBarrelMenu;
import com.welrolin.slavic_delight.common.recipe.BrewingRecipe;
import com.welrolin.slavic_delight.common.registry.ModBlockEntities;
import com.welrolin.slavic_delight.common.util.ModTags;

import java.util.ArrayList;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BrewBarrelEntity extends BlockEntity implements MenuProvider, TickableBlockEntity {
    /**
     * Indexes bottomInventory, while BOTTLE_SLOT indexes topInventory, so both being 0 points at
     * two different one-slot handlers.
     */
    private static final int OUTPUT_SLOT = 0;
    private static final int BOTTLE_SLOT = 0;
    /**
     * Each handler overrides onContentsChanged to call this entity's m_6596_, so any slot change,
     * whether from the menu or from a capability user, reaches the override further down.
     */
    private final ItemStackHandler topInventory = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            BrewBarrelEntity.this.m_6596_();
        }
    };
    /**
     * Built at construction, so the capability is there before any load, and the getters below
     * hand out these same instances until invalidateCaps runs.
     */
    private final LazyOptional<ItemStackHandler> topOptional = LazyOptional.of(() -> topInventory);
    private final ItemStackHandler sideInventory = new ItemStackHandler(4) {
        @Override
        protected void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            BrewBarrelEntity.this.m_6596_();
        }
    };
    private final LazyOptional<ItemStackHandler> sideOptional = LazyOptional.of(() -> sideInventory);
    private final ItemStackHandler bottomInventory = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            super.onContentsChanged(slot);
            BrewBarrelEntity.this.m_6596_();
        }
    };
    private final LazyOptional<ItemStackHandler> bottomOptional = LazyOptional.of(() -> bottomInventory);

    /**
     * Index 0 holds progress and index 1 holds maxProgress, read and written live through the
     * anonymous ContainerData built in the constructor.
     */
    protected final ContainerData data;
    private int progress = 0;
    /**
     * Ticks a matching recipe must run without a break; it is not written to NBT, so after a load
     * it is 250 unless changed through data.
     */
    private int maxProgress = 250;

    public BrewBarrelEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.BREW_BARREL_ENTITY.get(), pPos, pBlockState);
        // Other indices read as 0 and writes to them are ignored; m_6499_ reports 2 so the menu
        // syncs exactly the two values.
        this.data = new ContainerData() {
            public int m_6413_(int pIndex) {
                return switch (pIndex) {
                    case 0 -> BrewBarrelEntity.this.progress;
                    case 1 -> BrewBarrelEntity.this.maxProgress;
                    default -> 0;
                };
            }

            public void m_8050_(int pIndex, int pValue) {
                switch (pIndex) {
                    case 0 -> BrewBarrelEntity.this.progress = pValue;
                    case 1 -> BrewBarrelEntity.this.maxProgress = pValue;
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
        // Only the item-handler capability is routed here; for example a null side or NORTH both
        // get the four-slot side handler.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            if (side == Direction.UP) {
                return this.topOptional.cast();
            } else if (side == Direction.DOWN) {
                return this.bottomOptional.cast();
            }

            return this.sideOptional.cast();
        }

        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        topOptional.invalidate();
        sideOptional.invalidate();
        bottomOptional.invalidate();
    }

    /**
     * Copies each handler into a SimpleContainer and spills it at this block's position, in the
     * order side, bottom, top; the handlers themselves are not cleared here.
     */
    public void drops() {
        ArrayList<ItemStackHandler> inventories = new ArrayList<>();
        inventories.add(this.sideInventory);
        inventories.add(this.bottomInventory);
        inventories.add(this.topInventory);
        for (ItemStackHandler inventory : inventories) {
            SimpleContainer container = new SimpleContainer(inventory.getSlots());
            for (int i = 0; i < inventory.getSlots(); i++) {
                container.m_6836_(i, inventory.getStackInSlot(i));
            }
            Containers.m_19002_(this.f_58857_, this.f_58858_, container);
        }
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.slavic_delight.brew_barrel");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        // Passing data lets the menu read and set progress and maxProgress directly on this
        // entity.
        return new BrewBarrelMenu(pContainerId, pPlayerInventory, this, this.data);
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        // progress sits at the top level of the tag, while the inventories are nested under the
        // "slavic_delight" compound; m_142466_ reads them back from the same keys.
        pTag.m_128405_("brew_barrel.progress", this.progress);
        // Save custom data to a separate "slavic_delight" key
        CompoundTag slavicdelightData = new CompoundTag();

        // Serialize and save each inventory individually
        if (this.topInventory != null) {
            CompoundTag topInventoryTag = topInventory.serializeNBT();
            slavicdelightData.m_128365_("TopInventory", topInventoryTag);  // Keep this inside the slavicdelightData object
        } else {
            System.err.println("Warning: TopInventory is not initialized!");
        }

        if (this.sideInventory != null) {
            CompoundTag sideInventoryTag = sideInventory.serializeNBT();
            slavicdelightData.m_128365_("SideInventory", sideInventoryTag);  // Keep this inside the slavicdelightData object
        } else {
            System.err.println("Warning: SideInventory is not initialized!");
        }

        if (this.bottomInventory != null) {
            CompoundTag bottomInventoryTag = bottomInventory.serializeNBT();
            slavicdelightData.m_128365_("BottomInventory", bottomInventoryTag);  // Keep this inside the slavicdelightData object
        } else {
            System.err.println("Warning: BottomInventory is not initialized!");
        }

        pTag.m_128365_("slavic_delight", slavicdelightData);  // Save all inventories into a separate "slavic_delight" compound

        // The super call comes after the custom keys are written.
        super.m_183515_(pTag);
    }

    @Override
    public void m_142466_(@NotNull CompoundTag pTag) {
        // super runs first, and then progress and each inventory are restored from their keys.
        super.m_142466_(pTag);
        this.progress = pTag.m_128451_("brew_barrel.progress");
        // Check if "slavic_delight" compound exists
        if (pTag.m_128425_("slavic_delight", 10)) {
            CompoundTag slavicdelightData = pTag.m_128469_("slavic_delight");

            // Load TopInventory if it exists within slavic_delight
            if (slavicdelightData.m_128425_("TopInventory", 10)) {
                // A handler loads only when its key passes the m_128425_ check; failures are
                // printed and loading goes on with the next handler.
                try {
                    topInventory.deserializeNBT(slavicdelightData.m_128469_("TopInventory"));
                } catch (Exception e) {
                    System.err.println("Error loading TopInventory: " + e.getMessage());
                }
            } else {
                System.err.println("Warning: TopInventory not found in NBT!");
            }

            // Load SideInventory if it exists within slavic_delight
            if (slavicdelightData.m_128425_("SideInventory", 10)) {
                try {
                    sideInventory.deserializeNBT(slavicdelightData.m_128469_("SideInventory"));
                } catch (Exception e) {
                    System.err.println("Error loading SideInventory: " + e.getMessage());
                }
            } else {
                System.err.println("Warning: SideInventory not found in NBT!");
            }

            // Load BottomInventory if it exists within slavic_delight
            if (slavicdelightData.m_128425_("BottomInventory", 10)) {
                try {
                    bottomInventory.deserializeNBT(slavicdelightData.m_128469_("BottomInventory"));
                } catch (Exception e) {
                    System.err.println("Error loading BottomInventory: " + e.getMessage());
                }
            } else {
                System.err.println("Warning: BottomInventory not found in NBT!");
            }
        } else {
            System.err.println("Warning: SlavicDelight data not found in NBT!");
        }
    }

    @Override
    public void tick() {
        // Progress only builds on consecutive matching ticks; with maxProgress 250, craftItem runs
        // on the tick progress reaches 250, and any tick without a match drops progress back to 0.
        if (this.hasRecipe()) {
            this.increaseCraftingProgress();
            // Marks the entity changed on every brewing tick, not only on slot changes.
            m_6596_();

            if (this.hasProgressFinished()) {
                this.craftItem();
                this.resetProgress();
            }
        } else {
            this.resetProgress();
        }
    }

    private void resetProgress() {
        this.progress = 0;
    }

    /**
     * Called only right after hasRecipe passed in the same tick, so recipe.get() has a value here.
     */
    private void craftItem() {
        Optional<BrewingRecipe> recipe = this.getCurrentRecipe();
        ItemStack result = recipe.get().m_8043_(null);

        for (int i = 0; i < 4; i++) {
            // Check item
            ItemStack stack = sideInventory.getStackInSlot(i);

            // Bucket-tagged stacks are swapped for a new Items.f_42446_ stack, and bottle-tagged
            // stacks give back an Items.f_42590_; other stacks lose one item, and for an empty
            // slot the extract has no effect.
            if (stack.m_204117_(ModTags.Items.BUCKET) || sideInventory.getStackInSlot(i).m_204117_(ModTags.Items.BOTTLE)) {
                // if item is Bucket, change it
                if (stack.m_204117_(ModTags.Items.BUCKET)) {
                    sideInventory.setStackInSlot(i, new ItemStack(Items.f_42446_));
                } else if (stack.m_204117_(ModTags.Items.BOTTLE)) {
                    // Check if the slot holds more than one item
                    int count = stack.m_41613_();

                    // With several bottles in the slot the returned item cannot share it, so it is
                    // spilled one block above along Y through a temporary container and one bottle
                    // is extracted; a single bottle is replaced in place.
                    if (count > 1) {
                        SimpleContainer inventory = new SimpleContainer(sideInventory.getSlots());
                        inventory.m_6836_(i, new ItemStack(Items.f_42590_));
                        Containers.m_19002_(this.f_58857_,
                                this.f_58858_.m_175288_(this.f_58858_.m_123304_(Direction.Axis.Y) + 1),
                                inventory);
                        sideInventory.extractItem(i, 1, false);
                    } else if (count == 1) {
                        sideInventory.setStackInSlot(i, new ItemStack(Items.f_42590_));
                    }
                }
            } else {
                sideInventory.extractItem(i, 1, false);
            }
        }

        // Extract one item from input slot
        topInventory.extractItem(BOTTLE_SLOT, 1, false);

        // Builds a fresh stack of the result item whose count is the old output count plus the
        // result count, for example 2 already there plus 1 gives 3.
        bottomInventory.setStackInSlot(OUTPUT_SLOT,
                new ItemStack(result.m_41720_(), this.bottomInventory.getStackInSlot(OUTPUT_SLOT).m_41613_() + result.m_41613_()));
    }

    /**
     * True only when a recipe matches, exactly one side slot is filled, the top slot passes the
     * recipe's first container ingredient and the output can take the result; two filled side
     * slots give filledSlots 2 and fail.
     */
    private boolean hasRecipe() {

        Optional<BrewingRecipe> recipe = this.getCurrentRecipe();

        if (recipe.isEmpty()) {
            return false;
        }


        int filledSlots = 0;
        for (int i = 0; i < 4; i++) {
            if (!sideInventory.getStackInSlot(i).m_41619_()) {
                filledSlots++;
            }
        }
        boolean hasBottle = recipe.get().getContainer().get(0).test(topInventory.getStackInSlot(BOTTLE_SLOT));


        boolean oneSlotFilled = filledSlots == 1;
        ItemStack result = recipe.get().m_8043_(this.m_58904_().m_9598_());

        return this.canInsertAmountIntoOutputSlot(result.m_41613_()) && this.canInsertItemIntoOutputSlot(result.m_41720_())
                && oneSlotFilled && hasBottle;
    }

    private Optional<BrewingRecipe> getCurrentRecipe() {
        // Only the side slots go into the lookup container, so the top and bottom slots never
        // affect which recipe matches.
        SimpleContainer inventory = new SimpleContainer(this.sideInventory.getSlots());
        for (int i = 0; i < this.sideInventory.getSlots(); i++) {
            inventory.m_6836_(i, this.sideInventory.getStackInSlot(i));
        }

        return this.f_58857_.m_7465_().m_44015_(BrewingRecipe.Type.INSTANCE, inventory, f_58857_);
    }

    /**
     * Output slot must be empty or already hold the same item.
     */
    private boolean canInsertItemIntoOutputSlot(Item item) {
        return this.bottomInventory.getStackInSlot(OUTPUT_SLOT).m_41619_() ||
                this.bottomInventory.getStackInSlot(OUTPUT_SLOT).m_150930_(item);
    }

    private boolean canInsertAmountIntoOutputSlot(int count) {
        // Current output count plus the result count must stay within the stack's limit from
        // m_41741_, for example 15 plus 2 fails a limit of 16.
        return this.bottomInventory.getStackInSlot(OUTPUT_SLOT).m_41613_() + count <=
                this.bottomInventory.getStackInSlot(OUTPUT_SLOT).m_41741_();
    }

    private boolean hasProgressFinished() {
        // Uses >= so a maxProgress set below the current progress through data ends the brew on
        // the next check.
        return this.progress >= this.maxProgress;
    }

    private void increaseCraftingProgress() {
        this.progress++;
    }

    @Override
    public void m_6596_() {
        super.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.m_5776_()) {
            this.f_58857_.m_7260_(m_58899_(), m_58900_(), m_58900_(), 3);
        }
    }

    /**
     * These are the same instances getCapability returns, so they become invalid together with the
     * capabilities.
     */
    public LazyOptional<ItemStackHandler> getTopOptional() {
        return topOptional;
    }

    public LazyOptional<ItemStackHandler> getSideOptional() {
        return sideOptional;
    }

    public LazyOptional<ItemStackHandler> getBottomOptional() {
        return bottomOptional;
    }
}
