/*
 * Covers the farming and food items. Seeds placed through their BlockItem on stone grow a crop one
 * age per call to the crop's tick method. The brine bottle is drunk only by a hungry player and
 * hands back a bottle. The jar item's tooltip depends on whether a key is held.
 */
package com.welrolin.slavic_delight;

import static com.welrolin.slavic_delight.Fixture.*;
import static org.junit.jupiter.api.Assertions.*;

import com.welrolin.slavic_delight.common.registry.ModBlocks;
import com.welrolin.slavic_delight.common.registry.ModItems;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class CropsItemsTest {
    @Test
    void seedsPlantTheirCropWhichGrowsAgeByAgeToItsTopAge() {
        loaded();
        // This random source answers 0 to every draw, so each growth step below is repeatable.
        RandomSource always = bound -> 0;
        // Each row holds the seeds item, the crop block and the top age: 4 for cucumbers, 3 for
        // radishes.
        for (Object[] c : new Object[][] {{ModItems.CUCUMBER_SEEDS.get(), ModBlocks.CUCUMBER_CROP.get(), 4},
                {ModItems.RADISH_SEEDS.get(), ModBlocks.RADISH_CROP.get(), 3}}) {
            Item seeds = (Item) c[0];
            CropBlock crop = (CropBlock) c[1];
            int top = (int) c[2];
            ServerLevel level = level();
            level.m_46597_(POS.m_7495_(), Blocks.f_50069_.m_49966_());
            ItemStack stack = new ItemStack(seeds);
            ((BlockItem) seeds).m_40576_(new BlockPlaceContext(level, player(level, stack), InteractionHand.MAIN_HAND, stack,
                    new BlockHitResult(Direction.UP, POS)));
            // Placing the seeds on stone puts the crop at age 0 at POS.
            assertEquals(crop.m_52289_(0), level.m_8055_(POS));
            // Runs one step past the top age, and Math.min expects the age to stay there; for
            // radish the ages are 1, 2, 3, 3.
            for (int age = 1; age <= top + 1; age++) {
                crop.m_213898_(level.m_8055_(POS), level, POS, always);
                assertEquals(crop.m_52289_(Math.min(age, top)), level.m_8055_(POS));
            }
            assertTrue(crop.m_52307_(level.m_8055_(POS)));
            // The stack the crop gives for its block at POS is the seeds item.
            assertSame(seeds, crop.m_7397_(level, POS, level.m_8055_(POS)).m_41720_());
        }
    }

    @Test
    void brineBottleIsDrunkWhenHungryAndHandsBackAGlassBottle() {
        ServerLevel level = level();
        Item brine = ModItems.BRINE_BOTTLE.get();
        ItemStack stack = new ItemStack(brine, 2);
        ServerPlayer player = player(level, stack);
        // A full player is refused: the use returns FAIL and no item is being used.
        assertEquals(InteractionResult.FAIL, brine.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
        assertTrue(player.m_21211_().m_41619_());
        player.m_36324_().m_38705_(10);
        // At food 10 the use is accepted, and the stack is used for 32 ticks with the drink
        // animation.
        assertEquals(InteractionResult.CONSUME, brine.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
        assertSame(stack, player.m_21211_());
        assertEquals(32, player.m_21212_());
        assertEquals(UseAnim.DRINK, brine.m_6164_(stack));
        // Finishing with two bottles returns the same stack, now at 1, adds 2 food (10 to 12) and
        // puts a glass bottle into the inventory.
        assertSame(stack, brine.m_5922_(stack, level, player));
        assertEquals(12, player.m_36324_().m_38702_());
        assertEquals(1, stack.m_41613_());
        assertTrue(player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(Items.f_42590_)));
        // Finishing the last bottle returns a glass bottle in place of the stack, so the inventory
        // still holds one glass bottle stack, and food reaches 14.
        ItemStack last = brine.m_5922_(stack, level, player);
        assertTrue(last.m_150930_(Items.f_42590_));
        assertEquals(1, player.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(Items.f_42590_)).count());
        assertEquals(14, player.m_36324_().m_38702_());
    }

    @Test
    void jarTooltipShowsTheDescriptionWithShiftHeldAndTheHintWithout() {
        loaded();
        ItemStack jar = new ItemStack(ModItems.JAR.get());
        List<Component> lines = new ArrayList<>();
        try {
            // While key 340 is held the tooltip adds the description. The finally block removes
            // the key even if the call throws, so the second call sees it released and adds only
            // the hint.
            Minecraft.m_91087_().heldKeys.add(340);
            jar.m_41720_().m_7373_(jar, null, lines, () -> false);
        } finally {
            Minecraft.m_91087_().heldKeys.remove(340);
        }
        jar.m_41720_().m_7373_(jar, null, lines, () -> false);
        assertEquals(List.of(Component.m_237115_("tooltip.slavic_delight.jar.description").m_130940_(ChatFormatting.GRAY),
                Component.m_237115_("tooltip.slavic_delight.hold_shift").m_130940_(ChatFormatting.GRAY)), lines);
    }
}
