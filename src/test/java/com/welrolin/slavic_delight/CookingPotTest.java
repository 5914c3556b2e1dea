/*
 * Checks the cooking pot from placement to serving through the block's own handlers. A pot is
 * placed on a chosen block below Fixture.POS, its item handler takes the first recipe's four
 * ingredients, and level ticks drive cooking. When cooking completes, the block at POS becomes
 * POT_WITH_EAT, whose block entity counts servings. Each use by a hungry player takes one serving,
 * and the count travels in the dropped item's tag and back into a newly placed block.
 */
package com.welrolin.slavic_delight;

import static com.welrolin.slavic_delight.Fixture.*;
import static org.junit.jupiter.api.Assertions.*;

import com.welrolin.slavic_delight.client.menu.CookingPotMenu;
import com.welrolin.slavic_delight.common.block.entity.CookingPotEntity;
import com.welrolin.slavic_delight.common.block.entity.PotWithEatEntity;
import com.welrolin.slavic_delight.common.recipe.CookingPotRecipe;
import com.welrolin.slavic_delight.common.registry.ModBlocks;
import com.welrolin.slavic_delight.common.registry.ModItems;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.ChatFormatting;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class CookingPotTest {
    private static final Block STONE = Blocks.f_50069_, CAMPFIRE = Blocks.f_50683_;

    private static CookingPotRecipe recipe() {
        // Every test here cooks this first CookingPotRecipe among the loaded recipes; orElseThrow
        // fails the test if none is loaded.
        return (CookingPotRecipe) loaded().recipes().stream().filter(r -> r instanceof CookingPotRecipe).findFirst().orElseThrow();
    }

    private static ItemStack ingredient(int i) {
        // Takes the first stack listed for ingredient i of that recipe.
        return recipe().m_7527_().get(i).m_43908_()[0].m_41777_();
    }

    private static Block at(ServerLevel level) {
        return level.m_8055_(POS).m_60734_();
    }

    // Sets the block below POS, then places the stack's block at POS as a player would.
    private static InteractionResult place(ServerLevel level, Block below, ItemStack stack) {
        level.m_46597_(POS.m_7495_(), below.m_49966_());
        return ((BlockItem) stack.m_41720_()).m_40576_(new BlockPlaceContext(level, player(level, stack),
                InteractionHand.MAIN_HAND, stack, new BlockHitResult(Direction.UP, POS)));
    }

    private static IItemHandler pot(ServerLevel level, Block below) {
        place(level, below, new ItemStack(ModItems.COOKING_POT.get()));
        // orElseThrow fails the test if the pot's block entity offers no item handler.
        return level.m_7702_(POS).getCapability(ForgeCapabilities.ITEM_HANDLER).resolve().orElseThrow();
    }

    private static IItemHandler filled(ServerLevel level, Block below) {
        IItemHandler pot = pot(level, below);
        // Slot i gets ingredient i; the missing-ingredient case below breaks exactly this layout.
        for (int i = 0; i < 4; i++) {
            pot.insertItem(i, ingredient(i), false);
        }
        return pot;
    }

    private static int usesLeft(ServerLevel level) {
        return ((PotWithEatEntity) level.m_7702_(POS)).getUsageCount();
    }

    private static List<Component> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, null, lines, () -> false);
        return lines;
    }

    @Test
    void heatedPotCooksItsFourIngredientsIntoTheRecipeBlock() {
        ServerLevel level = level();
        filled(level, CAMPFIRE);
        // Cooking takes 200 ticks: after 199 the block is still the pot, and the 200th tick turns
        // it into POT_WITH_EAT.
        assertEquals(200, recipe().getCookingtime());
        tick(level, 199);
        assertSame(ModBlocks.COOKING_POT.get(), at(level));
        tick(level, 1);
        assertSame(ModBlocks.POT_WITH_EAT.get(), at(level));
        // No item entities appear, so the ingredients are used up rather than dropped.
        assertTrue(drops(level).isEmpty());
    }

    @Test
    void hungryPlayerEatsThreeServingsThenThePotIsEmpty() {
        ServerLevel level = level();
        place(level, STONE, new ItemStack(ModItems.POT_WITH_EAT.get()));
        assertEquals("slavic_delight:pot_with_eat_entity", ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(level.m_7702_(POS).m_58903_()).toString());
        ServerPlayer player = player(level, ItemStack.f_41583_);
        // At food level 0, each use counts as eating.
        player.m_36324_().m_38705_(0);
        for (int i = 1; i <= 3; i++) {
            assertSame(ModBlocks.POT_WITH_EAT.get(), at(level));
            use(level, POS, player);
            // Each serving adds 6 food, giving 6, 12 and 18 after the three uses.
            assertEquals(6 * i, player.m_36324_().m_38702_());
        }
        // After the third serving the block is a plain cooking pot again and nothing is dropped.
        assertSame(ModBlocks.COOKING_POT.get(), at(level));
        assertTrue(drops(level).isEmpty());
    }

    @Test
    void heatIsACampfireOrALitStoveBlockBelow() {
        // Campfire and f_50450_ count as heat; f_50094_ and stone do not. Each is checked on a
        // fresh pot in its own level.
        assertEquals(List.of(true, true, false, false), Stream.of(CAMPFIRE, Blocks.f_50450_, Blocks.f_50094_, STONE).map(b -> {
            ServerLevel level = level();
            pot(level, b);
            return ((CookingPotEntity) level.m_7702_(POS)).isHeated();
        }).toList());
    }

    @Test
    void noHeatTwoItemsInASlotOrAMissingIngredientBlockCookingAndGapsRestartIt() {
        ServerLevel cold = level(), doubled = level(), missing = level(), gaps = level();
        filled(cold, STONE);
        // A second ingredient 0 goes into slot 0, so that slot holds two items.
        filled(doubled, CAMPFIRE).insertItem(0, ingredient(0), false);
        IItemHandler pot = filled(missing, CAMPFIRE);
        // Ingredient 3 is swapped for another copy of ingredient 0.
        pot.extractItem(3, 1, false);
        pot.insertItem(3, ingredient(0), false);
        for (ServerLevel level : List.of(cold, doubled, missing)) {
            // 400 ticks, twice the cooking time, still leave each of the three as a pot.
            tick(level, 400);
            assertSame(ModBlocks.COOKING_POT.get(), at(level));
        }
        pot = filled(gaps, CAMPFIRE);
        // The sequence is 199 heated ticks, one tick over stone, 199 more, one tick without
        // ingredient 2, then a full run. Each gap resets progress, so the pot changes only on the
        // 200th tick after the last gap, 600 ticks in all.
        tick(gaps, 199);
        gaps.m_46597_(POS.m_7495_(), STONE.m_49966_());
        tick(gaps, 1);
        gaps.m_46597_(POS.m_7495_(), CAMPFIRE.m_49966_());
        tick(gaps, 199);
        ItemStack taken = pot.extractItem(2, 1, false);
        tick(gaps, 1);
        pot.insertItem(2, taken, false);
        tick(gaps, 199);
        assertSame(ModBlocks.COOKING_POT.get(), at(gaps));
        tick(gaps, 1);
        assertSame(ModBlocks.POT_WITH_EAT.get(), at(gaps));
    }

    @Test
    void potNeedsASolidBlockBelowAndGoesWhenItBecomesAir() {
        ServerLevel level = level();
        // Placing on air fails, and so does placing on top of another cooking pot; in both cases
        // POS stays air.
        assertEquals(InteractionResult.FAIL, place(level, Blocks.f_50016_, new ItemStack(ModItems.COOKING_POT.get())));
        assertEquals(InteractionResult.FAIL, place(level, ModBlocks.COOKING_POT.get(), new ItemStack(ModItems.COOKING_POT.get())));
        assertTrue(level.m_8055_(POS).m_60795_());
        filled(level, STONE);
        // f_50094_ below still holds the pot up; only air below removes it.
        level.m_46597_(POS.m_7495_(), Blocks.f_50094_.m_49966_());
        assertSame(ModBlocks.COOKING_POT.get(), at(level));
        level.m_46597_(POS.m_7495_(), Blocks.f_50016_.m_49966_());
        assertTrue(level.m_8055_(POS).m_60795_());
        assertNull(level.m_7702_(POS));
        // Removing the pot leaves four item entities.
        assertEquals(4, drops(level).size());
    }

    @Test
    void usingThePotOpensItsMenuWithThePotSlotsAfterThePlayerSlots() {
        ServerLevel level = level();
        IItemHandler pot = filled(level, CAMPFIRE);
        ServerPlayer player = player(level, ItemStack.f_41583_);
        // An empty-hand use returns CONSUME and opens the pot's menu.
        assertEquals(InteractionResult.CONSUME, use(level, POS, player));
        CookingPotMenu menu = (CookingPotMenu) player.f_36096_;
        // There are 40 slots: the player's 36 come first, so slot 35 is still the player's
        // inventory, and 36 to 39 wrap pot slots 0 to 3.
        assertEquals(40, menu.f_38839_.size());
        // The client screen's menu points at the same block entity as the server menu.
        assertSame(menu.blockEntity, ((CookingPotMenu) ((MenuAccess<?>) Minecraft.m_91087_().f_91080_).m_6262_()).blockEntity);
        assertSame(player.m_150109_(), menu.f_38839_.get(35).f_40218_);
        for (int i = 0; i < 4; i++) {
            assertInstanceOf(SlotItemHandler.class, menu.f_38839_.get(36 + i));
            // Each wrapper returns the very stack the handler holds.
            assertSame(pot.getStackInSlot(i), menu.f_38839_.get(36 + i).m_7993_());
        }
    }

    @Test
    void usesLeftAreKeptThroughBreakAndPlaceAndShownInTheTooltip() {
        ServerLevel level = level();
        place(level, STONE, new ItemStack(ModItems.POT_WITH_EAT.get()));
        ServerPlayer player = player(level, ItemStack.f_41583_);
        use(level, POS, player);
        // At full hunger the use does not eat: three servings remain and food stays at 20.
        assertEquals(3, usesLeft(level));
        assertEquals(20, player.m_36324_().m_38702_());
        // At food 10 the next use eats. Removing the block then drops one pot-with-eat stack that
        // stores 2 under slavic_delight.usagecount.
        player.m_36324_().m_38705_(10);
        use(level, POS, player);
        level.m_7471_(POS, false);
        assertEquals(1, drops(level).size());
        ItemStack dropped = drops(level).get(0);
        assertSame(ModItems.POT_WITH_EAT.get(), dropped.m_41720_());
        assertEquals(2, dropped.m_41783_().m_128451_("slavic_delight.usagecount"));
        // The tooltip is one gray line that carries the count as its argument.
        assertEquals(List.of(Component.m_237110_("item.slavic_delight.pot.usage_count", 2).m_130940_(ChatFormatting.GRAY)), tooltip(dropped));
        ServerLevel other = level(), plain = level();
        // Placing the dropped stack in another level restores the count of 2.
        place(other, STONE, dropped);
        assertEquals(2, usesLeft(other));
        ItemStack untagged = new ItemStack(ModItems.POT_WITH_EAT.get());
        // A stack with no tag shows no tooltip.
        assertEquals(List.of(), tooltip(untagged));
        untagged.m_41784_().m_128405_("other", 1);
        // A tag without the usagecount key gives the placed pot the default three servings.
        place(plain, STONE, untagged);
        assertEquals(3, usesLeft(plain));
    }
}
