/*
 * Builds the cooking pot's container menu from slot groups added in a fixed order: 27
 * main-inventory slots, 9 hotbar slots, then the pot's item-handler slots, so the index constants
 * match the real slot positions. The server constructor gets the block entity and ContainerData
 * directly. The client one looks the block entity up through the player's level from the extra
 * data and delegates. m_7648_ moves stacks between the player range and the pot range using those
 * constants.
 */
package com.welrolin.slavic_delight.client.menu;

import com.welrolin.slavic_delight.common.block.entity.CookingPotEntity;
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
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Slot layout: indices 0-35 are player slots and 36-39 are the four pot slots. The quick-move
 * index ranges depend on this order.
 */
public class CookingPotMenu extends AbstractContainerMenu {
    public final CookingPotEntity blockEntity;
    private final Level level;
    private final ContainerData data;

    private static final int HOTBAR_SLOT_COUNT = 9;
    private static final int PLAYER_INVENTORY_ROW_COUNT = 3;
    private static final int PLAYER_INVENTORY_COLUMN_COUNT = 9;
    private static final int PLAYER_INVENTORY_SLOT_COUNT = PLAYER_INVENTORY_COLUMN_COUNT * PLAYER_INVENTORY_ROW_COUNT;
    private static final int VANILLA_SLOT_COUNT = HOTBAR_SLOT_COUNT + PLAYER_INVENTORY_SLOT_COUNT;
    private static final int VANILLA_FIRST_SLOT_INDEX = 0;
    /**
     * 0 + 36 = 36, the first pot index, because the pot slots are added after every player slot.
     */
    private static final int TE_INVENTORY_FIRST_SLOT_INDEX = VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT;

    /**
     * The pot's four slots, present once its item handler exists (after onLoad).
     */
    private static final int TE_INVENTORY_SLOT_COUNT = 4;

    public CookingPotMenu(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        // The pot syncs two ints: progress and max progress.
        this(pContainerId, inv, inv.f_35978_.m_9236_().m_7702_(extraData.m_130135_()), new SimpleContainerData(2));
    }
    public CookingPotMenu(int pContainerId, Inventory inv, BlockEntity entity, ContainerData data) {
        super(ModMenuTypes.COOKING_POT_MENU.get(), pContainerId);
        this.level = inv.f_35978_.m_9236_();
        this.data = data;
        // Any entity other than a CookingPotEntity stops construction with an exception.
        if (entity instanceof CookingPotEntity be) {
            this.blockEntity = be;
            // Call order fixes the indices: main inventory 0-26, hotbar 27-35, pot from 36;
            // changing it breaks the ranges in m_7648_.
            addPlayerInventory(inv);
            addPlayerHotbar(inv);

            createBlockEntityInventory(be);

            m_38884_(data);
        } else {
            throw new IllegalStateException("Incorrect block entity class (%s) passed into CookingPotMenu!".formatted(entity.getClass().getCanonicalName()));
        }
    }
    /**
     * Handler slot n becomes menu index 36 + n; if the item handler capability is absent, no pot
     * slots are added and the menu has only 36.
     */
    private void createBlockEntityInventory(CookingPotEntity be) {
        // The four pot slots sit in a 2x2 grid (x 71/89, y 24/42), above the heat mark.
        be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
            this.m_38897_(new SlotItemHandler(handler, 0, 71, 24));
            this.m_38897_(new SlotItemHandler(handler, 1, 89, 24));
            this.m_38897_(new SlotItemHandler(handler, 2, 71, 42));
            this.m_38897_(new SlotItemHandler(handler, 3, 89, 42));
        });
    }

    @Override
    public ItemStack m_7648_(Player playerIn, int index)
    {
        final Slot sourceSlot = this.f_38839_.get(index);
        if(sourceSlot == null || !sourceSlot.m_6657_())
            return ItemStack.f_41583_;

        ItemStack sourceStack = sourceSlot.m_7993_();
        // Taken before the move so that a successful call can return what the slot held.
        ItemStack copyOfSourceStack = sourceStack.m_41777_();

        // Player slots go to the pot range 36..40 (end exclusive). Pot slots go back to 0..36.
        if(index < VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT)
        {
            // Example: index 5 is below 36, so its stack is offered to 36..40; a false m_38903_
            // result returns empty and skips the slot updates below.
            if(!this.m_38903_(sourceStack, TE_INVENTORY_FIRST_SLOT_INDEX, TE_INVENTORY_FIRST_SLOT_INDEX + TE_INVENTORY_SLOT_COUNT, false))
                return ItemStack.f_41583_;
        }
        else if(index < TE_INVENTORY_FIRST_SLOT_INDEX + TE_INVENTORY_SLOT_COUNT)
        {
            // Example: index 38 falls in 36..39, so its stack goes to 0..36, which covers the main
            // inventory and the hotbar alike.
            if(!this.m_38903_(sourceStack, VANILLA_FIRST_SLOT_INDEX, VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT, false))
                return ItemStack.f_41583_;
        }
        else
        {
            System.out.println("Invalid slotIndex:" + index);
            return ItemStack.f_41583_;
        }

        // A count of 0 here means m_38903_ took the whole stack, so the slot is set to the empty
        // stack.
        if(sourceStack.m_41613_() == 0)
            sourceSlot.m_5852_(ItemStack.f_41583_);
        else
            sourceSlot.m_6654_();

        sourceSlot.m_142406_(playerIn, sourceStack);

        return copyOfSourceStack;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Open only while the block at the pot's position in this level is ModBlocks.COOKING_POT,
        // as judged by m_38889_ for this player.
        return m_38889_(ContainerLevelAccess.m_39289_(level, blockEntity.m_58899_()),
                player, ModBlocks.COOKING_POT.get());
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < PLAYER_INVENTORY_ROW_COUNT; ++i) {
            for (int l = 0; l < PLAYER_INVENTORY_COLUMN_COUNT; ++l) {
                // Row i, column l uses inventory index 9 + 9i + l, past the hotbar's 0-8; e.g.
                // i=1, l=2 gives index 20 at x 44, y 102.
                this.m_38897_(new Slot(playerInventory, l + i * PLAYER_INVENTORY_COLUMN_COUNT + HOTBAR_SLOT_COUNT, 8 + l * 18, 84 + i * 18));
            }
        }
    }
    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < HOTBAR_SLOT_COUNT; ++i) {
            // Hotbar slot i keeps inventory index i on the row at y 142 (i=3 sits at x 62) and
            // becomes menu index 27 + i.
            this.m_38897_(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }
}
