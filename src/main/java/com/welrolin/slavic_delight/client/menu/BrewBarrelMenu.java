/*
 * Defines the container menu for the brew barrel. It lays out the player's 36 inventory slots,
 * then six barrel slots drawn from three item handlers the block entity exposes (side, top and
 * bottom). Three synced integers carry crafting state: index 0 is progress and index 1 its
 * maximum, read by isCrafting and getScaledProgress. Shift-clicks move stacks between the player
 * range and the barrel range using the index constants below, so those constants must match the
 * order in which the constructor adds slots.
 */
package com.welrolin.slavic_delight.client.menu;

import com.welrolin.slavic_delight.client.menu.slot.BrewBarrelBottleSlot;
import com.welrolin.slavic_delight.client.menu.slot.BrewBarrelResultSlot;
import com.welrolin.slavic_delight.common.block.entity.BrewBarrelEntity;
import com.welrolin.slavic_delight.common.registry.ModBlocks;
import com.welrolin.slavic_delight.common.registry.ModMenuTypes;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.SlotItemHandler;

public class BrewBarrelMenu extends AbstractContainerMenu {
    public final BrewBarrelEntity blockEntity;
    private final Level level;
    private final ContainerData data;

    private static final int HOTBAR_SLOT_COUNT = 9;
    private static final int PLAYER_INVENTORY_ROW_COUNT = 3;
    private static final int PLAYER_INVENTORY_COLUMN_COUNT = 9;
    private static final int PLAYER_INVENTORY_SLOT_COUNT = PLAYER_INVENTORY_COLUMN_COUNT * PLAYER_INVENTORY_ROW_COUNT;
    private static final int VANILLA_SLOT_COUNT = HOTBAR_SLOT_COUNT + PLAYER_INVENTORY_SLOT_COUNT;
    private static final int VANILLA_FIRST_SLOT_INDEX = 0;
    private static final int TE_INVENTORY_FIRST_SLOT_INDEX = VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT;

    private static final int TE_INVENTORY_SLOT_COUNT = 6;

    public BrewBarrelMenu(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        // This constructor is used on the client side. The buffer carries the barrel's block
        // position, which is looked up in the player's level, and a fresh three-value data holder
        // receives the synced values.
        this(pContainerId, inv, inv.f_35978_.m_9236_().m_7702_(extraData.m_130135_()), new SimpleContainerData(3));
    }
    public BrewBarrelMenu(int pContainerId, Inventory inv, BlockEntity entity, ContainerData data) {
        super(ModMenuTypes.BREW_BARREL_MENU.get(), pContainerId);
        m_38869_(inv, 2);
        this.level = inv.f_35978_.m_9236_();
        this.data = data;
        if (entity instanceof BrewBarrelEntity be) {
            this.blockEntity = be;
            // Adding the inventory, then the hotbar, then the barrel slots gives indices 0-26,
            // 27-35 and 36-41, which are the ranges the shift-click code relies on.
            addPlayerInventory(inv);
            addPlayerHotbar(inv);

            createBlockEntityInventory(be);

            m_38884_(data);
        } else {
            throw new IllegalStateException("Incorrect block entity class (%s) passed into BrewBarrelMenu!".formatted(entity.getClass().getCanonicalName()));
        }
    }
    private void createBlockEntityInventory(BrewBarrelEntity be) {
        // The side handler supplies four input slots in a 2x2 grid at x 26/44, y 23/41. Slot 0 of
        // the top handler becomes the bottle slot and slot 0 of the bottom handler the result
        // slot. A handler that is absent adds no slot.
        be.getSideOptional().ifPresent((handler)-> m_38897_(new SlotItemHandler(handler, 0, 26, 23)));
        be.getSideOptional().ifPresent((handler)-> m_38897_(new SlotItemHandler(handler, 1, 26, 41)));
        be.getSideOptional().ifPresent((handler)-> m_38897_(new SlotItemHandler(handler, 2, 44, 23)));
        be.getSideOptional().ifPresent((handler)-> m_38897_(new SlotItemHandler(handler, 3, 44, 41)));
        be.getTopOptional().ifPresent((handler)-> m_38897_(new BrewBarrelBottleSlot(handler, 0, 73, 53)));
        be.getBottomOptional().ifPresent((handler)-> m_38897_(new BrewBarrelResultSlot(handler, 0, 102, 32)));
    }

    public boolean isCrafting() {
        return data.m_6413_(0) > 0;
    }

    @Override
    public ItemStack m_7648_(Player playerIn, int index)
    {
        final Slot sourceSlot = this.f_38839_.get(index);
        if(sourceSlot == null || !sourceSlot.m_6657_())
            return ItemStack.f_41583_;

        ItemStack sourceStack = sourceSlot.m_7993_();
        ItemStack copyOfSourceStack = sourceStack.m_41777_();

        // A click in the player range tries barrel slots 36-41, since the end index 42 is
        // exclusive. A click in the barrel range tries all 36 player slots. If nothing can move,
        // the empty stack is returned.
        if(index < VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT)
        {
            if(!this.m_38903_(sourceStack, TE_INVENTORY_FIRST_SLOT_INDEX, TE_INVENTORY_FIRST_SLOT_INDEX + TE_INVENTORY_SLOT_COUNT, false))
                return ItemStack.f_41583_;
        }
        else if(index < TE_INVENTORY_FIRST_SLOT_INDEX + TE_INVENTORY_SLOT_COUNT)
        {
            if(!this.m_38903_(sourceStack, VANILLA_FIRST_SLOT_INDEX, VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT, false))
                return ItemStack.f_41583_;
        }
        else
        {
            System.out.println("Invalid slotIndex:" + index);
            return ItemStack.f_41583_;
        }

        // A fully moved stack leaves the slot empty, while a partial move keeps the reduced stack.
        // The copy taken before moving is returned to report what was there.
        if(sourceStack.m_41613_() == 0)
            sourceSlot.m_5852_(ItemStack.f_41583_);
        else
            sourceSlot.m_6654_();

        sourceSlot.m_142406_(playerIn, sourceStack);

        return copyOfSourceStack;
    }

    @Override
    public boolean m_6875_(Player player) {
        return m_38889_(ContainerLevelAccess.m_39289_(level, blockEntity.m_58899_()),
                player, ModBlocks.BREW_BARREL.get());
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < PLAYER_INVENTORY_ROW_COUNT; ++i) {
            for (int l = 0; l < PLAYER_INVENTORY_COLUMN_COUNT; ++l) {
                // Main-inventory indices skip the 9 hotbar entries: row 1, column 2 maps to 2 + 1
                // * 9 + 9 = 20, drawn at x 44, y 102.
                this.m_38897_(new Slot(playerInventory, l + i * PLAYER_INVENTORY_COLUMN_COUNT + HOTBAR_SLOT_COUNT, 8 + l * 18, 84 + i * 18));
            }
        }
    }
    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < HOTBAR_SLOT_COUNT; ++i) {
            // Hotbar entries 0-8 sit in one row at y 142, below the three inventory rows.
            this.m_38897_(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }

    public int getScaledProgress() {
        int progress = this.data.m_6413_(0);
        int maxProgress = this.data.m_6413_(1);
        int progressArrowSize = 26;

        // Progress is scaled onto a 26-pixel arrow with integer division: 50 of 200 gives 50 * 26
        // / 200 = 6. A zero maximum returns 0 instead of dividing by zero.
        return maxProgress != 0 && progress != 0 ? progress * progressArrowSize / maxProgress : 0;
    }
}
