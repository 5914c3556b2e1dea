/*
 * Drives a brew barrel end to end in a Fixture server level. A player places it at POS, stacks go
 * in through the per-side item handlers and the level is ticked. The tests then compare slot
 * strings, the saved progress and dropped stacks with expected text. The side handler exposes four
 * ingredient slots, the top handler the bottle slot and the bottom handler the result slot.
 */
package com.welrolin.slavic_delight;

import static com.welrolin.slavic_delight.Fixture.POS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.JsonParser;
import com.welrolin.slavic_delight.client.menu.BrewBarrelMenu;
import com.welrolin.slavic_delight.common.block.custom.BrewBarrelBlock;
import com.welrolin.slavic_delight.common.block.entity.BrewBarrelEntity;
import com.welrolin.slavic_delight.common.recipe.BrewingRecipe;
import com.welrolin.slavic_delight.common.registry.ModItems;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import org.junit.jupiter.api.Test;

class BrewBarrelTest {
    private static final Direction UP = Direction.UP, SIDE = Direction.NORTH, DOWN = Direction.DOWN;

    /**
     * Places the barrel by using its item rather than setting the block directly, so the block's
     * own placement logic, including facing taken from the player's yaw, runs.
     */
    private static BrewBarrelEntity place(ServerLevel level, float yRot) {
        ServerPlayer player = Fixture.player(level, new ItemStack(ModItems.BREW_BARREL.get()));
        player.m_146922_(yRot);
        ((BlockItem) ModItems.BREW_BARREL.get()).m_40576_(new BlockPlaceContext(level, player, InteractionHand.MAIN_HAND,
                player.m_21120_(InteractionHand.MAIN_HAND), new BlockHitResult(UP, POS)));
        return (BrewBarrelEntity) level.m_7702_(POS);
    }

    private static IItemHandler h(BrewBarrelEntity be, Direction side) {
        return be.getCapability(ForgeCapabilities.ITEM_HANDLER, side).resolve().orElseThrow();
    }

    /**
     * Returns six entries in a fixed order: side slots 0 to 3, then the top slot, then the bottom
     * slot. An empty stack prints as -, any other as count and id, for example 1
     * minecraft:water_bucket.
     */
    private static String slots(BrewBarrelEntity be) {
        List<String> all = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            ItemStack stack = i < 4 ? h(be, SIDE).getStackInSlot(i) : h(be, i == 4 ? UP : DOWN).getStackInSlot(0);
            all.add(stack.m_41619_() ? "-" : stack.toString());
        }
        return all.toString();
    }

    // Fills a barrel and ticks 250 times: progress after one tick, slots before and after, drops.
    private static List<String> brew(ServerLevel level, ItemStack top, ItemStack result, ItemStack... sides) {
        BrewBarrelEntity be = place(level, 0);
        for (int i = 0; i < sides.length; i++) {
            h(be, SIDE).insertItem(i, sides[i], false);
        }
        h(be, UP).insertItem(0, top, false);
        h(be, DOWN).insertItem(0, result, false);
        String before = slots(be);
        Fixture.tick(level, 1);
        // Progress is read from the saved tag after exactly one tick, so 0 here means the brew
        // never started.
        int progress = be.m_187482_().m_128451_("brew_barrel.progress");
        Fixture.tick(level, 249);
        return List.of(String.valueOf(progress), before, slots(be), Fixture.drops(level).toString());
    }

    private static ItemStack s(ItemLike item, int count) {
        return new ItemStack(item, count);
    }

    @Test
    void brewsWaterIntoBrineAfter250UninterruptedTicksUsingOneBottleAndHandingBackTheBucket() {
        ServerLevel level = Fixture.level();
        BrewBarrelEntity be = place(level, 0);
        // Puts one water bucket in side slot 2 and three bottles on top; after 100 ticks the
        // bottles are taken out for a single tick and then put back.
        h(be, SIDE).insertItem(2, s(Items.f_42447_, 1), false);
        h(be, UP).insertItem(0, s(Items.f_42590_, 3), false);
        Fixture.tick(level, 100);
        ItemStack bottles = h(be, UP).extractItem(0, 3, false);
        Fixture.tick(level, 1);
        h(be, UP).insertItem(0, bottles, false);
        Fixture.tick(level, 249);
        // A progress of 249 after 249 ticks shows that the tick without bottles reset progress to
        // 0 and each later tick added one; nothing has brewed yet.
        assertEquals(249, be.m_187482_().m_128451_("brew_barrel.progress"));
        assertEquals("[-, -, 1 minecraft:water_bucket, -, 3 minecraft:glass_bottle, -]", slots(be));
        Fixture.tick(level, 1);
        // The 250th tick finishes the brew: the water bucket becomes a bucket, the bottles go from
        // 3 to 2, and one brine bottle lands in the result slot.
        assertEquals("[-, -, 1 minecraft:bucket, -, 2 minecraft:glass_bottle, 1 slavic_delight:brine_bottle]", slots(be));
    }

    @Test
    void nothingBrewsWithTwoSideStacksNoBottleOrAResultSlotHoldingAnotherItemOrFull() {
        ItemStack none = ItemStack.f_41583_, b = s(Items.f_42590_, 1), w = s(Items.f_42447_, 1), p = s(ModItems.PICKLES.get(), 1);
        // Each case lists the top, the result, then the side stacks: two side stacks; no bottle;
        // pickles already in the result; and a result holding 16 brine bottles.
        for (List<ItemStack> c : List.of(List.of(b, none, w, p), List.of(none, none, w), List.of(b, p, w),
                List.of(b, s(ModItems.BRINE_BOTTLE.get(), 16), w))) {
            List<String> r = brew(Fixture.level(), c.get(0), c.get(1), c.subList(2, c.size()).toArray(ItemStack[]::new));
            // Every case must keep progress at 0, show the same slots after 250 ticks as before,
            // and drop nothing; the case text identifies which case failed.
            assertEquals(List.of("0", r.get(1), r.get(1), "[]"), r, c.toString());
        }
    }

    @Test
    void theSideSlotGivesBackABottleForBottleTaggedItemsAndOtherwiseLosesOneItem() {
        RecipeManager recipes = new RecipeManager();
        // A fresh RecipeManager holds only this recipe, with honey bottle or pickles as the
        // ingredient, a glass bottle container and a brine bottle output.
        recipes.m_44024_(List.<Recipe<?>>of(BrewingRecipe.Serializer.INSTANCE.m_6729_(new ResourceLocation("test:any"),
                JsonParser.parseString("{'ingredients':[[{'item':'minecraft:honey_bottle'},{'item':'slavic_delight:pickles'}]],"
                        + "'container':[{'item':'minecraft:glass_bottle'}],'output':{'item':'slavic_delight:brine_bottle'}}")
                        .getAsJsonObject())));
        Item honey = Items.f_42787_, pickles = ModItems.PICKLES.get();
        // One honey leaves a glass bottle in the emptied side slot. Three honey leave 2 in the
        // slot, so the glass bottle is dropped instead. Three pickles leave 2 and give nothing
        // back.
        for (List<?> c : List.of(List.of(honey, 1, "1 minecraft:glass_bottle", "[]"),
                List.of(honey, 3, "2 minecraft:honey_bottle", "[1 minecraft:glass_bottle]"),
                List.of(pickles, 3, "2 slavic_delight:pickles", "[]"))) {
            List<String> r = brew(new ServerLevel(recipes), s(Items.f_42590_, 1), ItemStack.f_41583_, s((Item) c.get(0), (int) c.get(1)));
            // In every case the single top bottle is used up and one brine bottle fills the result
            // slot.
            assertEquals("[" + c.get(2) + ", -, -, -, -, 1 slavic_delight:brine_bottle] " + c.get(3), r.get(2) + " " + r.get(3));
        }
    }

    @Test
    void shiftClickMovesStacksIntoTheBarrelSlotsThatTakeThemAndBack() {
        ServerLevel level = Fixture.level();
        BrewBarrelEntity be = place(level, 0);
        ServerPlayer player = Fixture.player(level, s(Items.f_42447_, 1));
        Fixture.use(level, POS, player);
        AbstractContainerMenu menu = player.f_36096_;
        // There are 42 slots: the player's 36 plus the barrel's six.
        assertEquals(42, menu.f_38839_.size());
        // The client screen's menu must hold the very entity that was placed.
        assertSame(be, ((BrewBarrelMenu) ((MenuAccess<?>) Minecraft.m_91087_().f_91080_).m_6262_()).blockEntity);
        // Menu slot 27 is inventory index 0, the first hotbar slot; its bucket moves into the
        // first free side slot, side slot 0.
        assertEquals("1 minecraft:water_bucket", menu.m_7648_(player, 27).toString());
        for (int i = 1; i < 4; i++) {
            h(be, SIDE).insertItem(i, s(Items.f_42447_, 1), false);
        }
        player.m_150109_().m_6836_(0, s(Items.f_42447_, 1));
        player.m_150109_().m_6836_(1, s(Items.f_42590_, 2));
        // Side slot 0 holds the first bucket and slots 1 to 3 were just filled, so the second
        // bucket has nowhere to go and the empty stack comes back.
        assertSame(ItemStack.f_41583_, menu.m_7648_(player, 27));
        // The bottles in menu slot 28, inventory index 1, go to the top slot, since the side slots
        // are full and the result slot takes nothing.
        assertEquals("2 minecraft:glass_bottle", menu.m_7648_(player, 28).toString());
        // Menu slot 36, the first barrel slot, sends its bucket back to the first free player
        // slot: menu slot 0, which is inventory index 9.
        assertEquals("1 minecraft:water_bucket", menu.m_7648_(player, 36).toString());
        assertEquals("[-, 1 minecraft:water_bucket, 1 minecraft:water_bucket, 1 minecraft:water_bucket, 2 minecraft:glass_bottle, -] "
                + "[1 minecraft:water_bucket, 0 minecraft:air][1 minecraft:water_bucket]", slots(be) + " "
                + player.m_150109_().f_35974_.subList(0, 2) + player.m_150109_().f_35974_.subList(9, 10));
    }

    @Test
    void breakingDropsSideResultAndBottleStacksButTurningItKeepsThem() {
        ServerLevel level = Fixture.level();
        BrewBarrelEntity be = place(level, 0);
        h(be, SIDE).insertItem(3, s(ModItems.PICKLES.get(), 2), false);
        h(be, UP).insertItem(0, s(Items.f_42590_, 5), false);
        h(be, DOWN).insertItem(0, s(ModItems.BRINE_BOTTLE.get(), 4), false);
        // Turning the barrel is a block state change at POS, and it must keep the same entity and
        // drop nothing.
        level.m_46597_(POS, level.m_8055_(POS).m_61124_(BrewBarrelBlock.FACING, Direction.EAST));
        assertSame(be, level.m_7702_(POS));
        assertEquals(List.of(), Fixture.drops(level));
        level.m_7471_(POS, false);
        // Breaking the barrel drops the side stack, the result stack and the bottle stack, in that
        // order.
        assertEquals("[2 slavic_delight:pickles, 4 slavic_delight:brine_bottle, 5 minecraft:glass_bottle]",
                Fixture.drops(level).toString());
    }

    @Test
    void placedFacingAwayFromThePlayerWithTheEastWestBoxOnlyForEastAndWest() {
        String[] facing = {"north", "east", "south", "west"};
        for (int i = 0; i < 4; i++) {
            ServerLevel level = Fixture.level();
            // Yaws of 0, 90, 180 and 270 give north, east, south and west. The odd steps, east and
            // west, expect SHAPE_E_W, and the rest expect SHAPE_S_N.
            place(level, 90 * i);
            BlockState state = level.m_8055_(POS);
            assertEquals(facing[i], state.m_61143_(BrewBarrelBlock.FACING).toString());
            assertSame(i % 2 == 1 ? BrewBarrelBlock.SHAPE_E_W : BrewBarrelBlock.SHAPE_S_N,
                    state.m_60734_().m_5940_(state, level, POS, CollisionContext.m_82749_()));
        }
    }
}
