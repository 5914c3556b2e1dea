package com.welrolin.slavic_delight;

import static com.welrolin.slavic_delight.Fixture.POS;
import static com.welrolin.slavic_delight.Fixture.level;
import static com.welrolin.slavic_delight.Fixture.player;
import static com.welrolin.slavic_delight.Fixture.tick;
import static com.welrolin.slavic_delight.Fixture.use;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.welrolin.slavic_delight.common.block.entity.BrineJarEntity;
import com.welrolin.slavic_delight.common.block.entity.JarEntity;
import com.welrolin.slavic_delight.common.registry.ModBlockEntities;
import com.welrolin.slavic_delight.common.registry.ModBlocks;
import com.welrolin.slavic_delight.common.registry.ModItems;
import java.util.Collections;
import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JarTest {
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;

    @BeforeAll
    static void load() {
        Fixture.loaded();
    }

    private static List<ItemStack> pickleItems() {
        // Finds the recipe whose result is the pickles jar item and takes the first stack of each
        // ingredient, one per jar slot.
        Recipe<?> recipe = Fixture.loaded().recipes().stream()
                .filter(r -> r.m_8043_(null).m_150930_(ModItems.PICKLES_JAR.get())).findFirst().orElseThrow();
        return recipe.m_7527_().stream().map(i -> i.m_43908_()[0]).toList();
    }

    private static ServerLevel onStone(Block block) {
        ServerLevel level = level();
        level.m_46597_(POS.m_7495_(), Blocks.f_50069_.m_49966_());
        level.m_46597_(POS, block.m_49966_());
        return level;
    }

    private static JarEntity jar(Level level) {
        return (JarEntity) level.m_7702_(POS);
    }

    private static String block(Level level) {
        return level.m_8055_(POS).m_60734_().toString();
    }

    private static List<String> contents(JarEntity jar) {
        return IntStream.range(0, 3).mapToObj(i -> jar.getItem(i).toString()).toList();
    }

    private static List<String> drops(Level level) {
        // Skips empty stacks; each entry is the stack's text plus the entity's y, for example
        // 65.0, one block above POS.
        return level.entities().stream().filter(e -> e instanceof ItemEntity i && !i.m_32055_().m_41619_())
                .map(e -> ((ItemEntity) e).m_32055_() + "@" + e.m_20186_()).toList();
    }

    @Test
    void jarFilledWithRecipeItemsPicklesInTheDark() {
        ServerLevel level = level();
        level.m_46597_(POS.m_7495_(), Blocks.f_50069_.m_49966_());
        ItemStack jarItem = new ItemStack(ModItems.JAR.get());
        ServerPlayer player = player(level, jarItem);
        ((BlockItem) jarItem.m_41720_()).m_40576_(new BlockPlaceContext(level, player, MAIN, jarItem,
                new BlockHitResult(Direction.UP, POS.m_7495_())));
        // The jar is filled with water before the ingredients go in.
        player.m_21008_(MAIN, new ItemStack(Items.f_42447_));
        use(level, POS, player);
        for (ItemStack item : pickleItems()) {
            player.m_21008_(MAIN, item);
            use(level, POS, player);
        }
        // With sky light 0 at POS, 23999 ticks still leave a jar, and the next tick makes the
        // pickles jar with nothing dropped.
        level.setBrightness(LightLayer.SKY, POS, 0);
        tick(level, 23999);
        assertEquals(ModBlocks.JAR.get().toString(), block(level));
        tick(level, 1);
        assertEquals(ModBlocks.PICKLES_JAR.get().toString(), block(level));
        assertEquals(List.of(), Fixture.drops(level));
    }

    @Test
    void usingPicklesJarDropsThreePicklesAboveAndLeavesBrineJar() {
        ServerLevel level = onStone(ModBlocks.PICKLES_JAR.get());
        // An empty-hand use turns the pickles jar into a brine jar and drops three single pickles
        // at y 65.0.
        use(level, POS, player(level, ItemStack.f_41583_));
        assertEquals(ModBlocks.BRINE_JAR.get().toString(), block(level));
        assertEquals(Collections.nCopies(3, "1 slavic_delight:pickles@65.0"), drops(level));
    }

    @Test
    void threeGlassBottlesEmptyTheBrineJar() {
        ServerLevel level = onStone(ModBlocks.BRINE_JAR.get());
        ServerPlayer player = player(level, new ItemStack(Items.f_42590_, 5));
        // On the first use the held five bottles drop to four and a brine bottle goes into the
        // inventory.
        use(level, POS, player);
        // With this ability flag set, the second use still gives a brine bottle but leaves the
        // held bottles at four; slot 1 then holds 2.
        player.m_150110_().f_35937_ = true;
        use(level, POS, player);
        assertEquals("4 minecraft:glass_bottle", player.m_21120_(MAIN).toString());
        assertEquals("2 slavic_delight:brine_bottle", player.m_150109_().m_8020_(1).toString());
        player.m_150110_().f_35937_ = false;
        // With slots 2 to 35 filled, the third brine bottle does not fit and drops at y 65.0; the
        // fourth use gives nothing more.
        IntStream.range(2, 36).forEach(i -> player.m_150109_().m_6836_(i, new ItemStack(Items.f_42446_)));
        use(level, POS, player);
        use(level, POS, player);
        assertEquals("3 minecraft:glass_bottle", player.m_21120_(MAIN).toString());
        assertEquals(List.of("1 slavic_delight:brine_bottle@65.0"), drops(level));
        // The block stays a brine jar until the next tick turns it into a plain jar.
        assertEquals(ModBlocks.BRINE_JAR.get().toString(), block(level));
        tick(level, 1);
        assertEquals(ModBlocks.JAR.get().toString(), block(level));
    }

    private static Object placed(Block below, Block above) {
        ServerLevel level = level();
        level.m_46597_(POS.m_7495_(), below.m_49966_());
        level.m_46597_(POS.m_7494_(), above.m_49966_());
        // Asks the jar for its placement state at POS with no player; null means the jar cannot
        // stand there.
        return ModBlocks.JAR.get().m_5573_(new BlockPlaceContext(level, null, MAIN, ItemStack.f_41583_,
                new BlockHitResult(Direction.UP, POS)));
    }

    @Test
    void jarNeedsSolidGroundOrChainAndBreaksWithoutBoth() {
        Block air = Blocks.f_50016_;
        // Stone below, or f_50184_ above, gives the default state. Air on both sides, or a jar
        // below with stone above, gives null.
        assertEquals(ModBlocks.JAR.get().m_49966_(), placed(Blocks.f_50069_, air));
        assertEquals(ModBlocks.JAR.get().m_49966_(), placed(air, Blocks.f_50184_));
        assertNull(placed(air, air));
        assertNull(placed(ModBlocks.JAR.get(), Blocks.f_50069_));

        ServerLevel level = onStone(ModBlocks.JAR.get());
        level.m_46597_(POS.m_7494_(), Blocks.f_50184_.m_49966_());
        // With f_50184_ above, removing the stone below leaves the jar standing. Removing the
        // block above as well breaks it and drops the jar at y 64.5.
        level.m_7471_(POS.m_7495_(), false);
        assertEquals(ModBlocks.JAR.get().toString(), block(level));
        level.m_7471_(POS.m_7494_(), false);
        assertEquals(air.toString(), block(level));
        assertEquals(List.of("1 slavic_delight:jar@64.5"), drops(level));
        level.m_46597_(POS.m_7494_(), Blocks.f_50184_.m_49966_());
        // A brine jar hanging the same way drops itself at y 65.0 when the block above goes.
        level.m_46597_(POS, ModBlocks.BRINE_JAR.get().m_49966_());
        level.m_7471_(POS.m_7494_(), false);
        assertEquals(List.of("1 slavic_delight:jar@64.5", "1 slavic_delight:brine_jar@65.0"), drops(level));
        level.m_46597_(POS, ModBlocks.SAUERKRAUT_JAR.get().m_49966_());
        // The sauerkraut jar block gets its own block entity type.
        assertEquals(ModBlockEntities.SAUERKRAUT_JAR_ENTITY.get(), level.m_7702_(POS).m_58903_());
    }

    @Test
    void handFillsAndEmptiesTheJar() {
        ServerLevel level = onStone(ModBlocks.JAR.get());
        JarEntity jar = jar(level);
        ServerPlayer player = player(level, new ItemStack(Items.f_42447_));
        // Using the held water item on an empty jar gives back a bucket.
        use(level, POS, player);
        assertEquals("1 minecraft:bucket", player.m_21120_(MAIN).toString());
        jar.getInventory().setStackInSlot(1, new ItemStack(Items.f_42590_));
        player.m_21008_(MAIN, new ItemStack(Items.f_42446_, 3));
        // Slot 0 takes one of the three buckets, and the water bucket used next lands in slot 2 as
        // an item. The last use finds every slot taken, so the fresh stack of three stays whole.
        use(level, POS, player);
        player.m_21008_(MAIN, new ItemStack(Items.f_42447_));
        use(level, POS, player);
        player.m_21008_(MAIN, new ItemStack(Items.f_42446_, 3));
        use(level, POS, player);
        assertEquals("3 minecraft:bucket", player.m_21120_(MAIN).toString());
        assertEquals(List.of("1 minecraft:bucket", "1 minecraft:glass_bottle", "1 minecraft:water_bucket"), contents(jar));

        IntStream.range(0, 3).forEach(i -> jar.getInventory().setStackInSlot(i, new ItemStack(Items.f_42446_, 3)));
        ServerPlayer taker = player(level, ItemStack.f_41583_);
        // An empty-hand use takes one item from each slot: three in hand, two left in each slot.
        use(level, POS, taker);
        assertEquals("3 minecraft:bucket", taker.m_21120_(MAIN).toString());
        assertEquals(Collections.nCopies(3, "2 minecraft:bucket"), contents(jar));
        ServerPlayer crouching = player(level, ItemStack.f_41583_);
        // A crouching empty-hand use takes all six that remain and leaves every slot empty.
        crouching.m_20124_(Pose.CROUCHING);
        use(level, POS, crouching);
        assertEquals("6 minecraft:bucket", crouching.m_21120_(MAIN).toString());
        assertEquals(Collections.nCopies(3, "0 minecraft:air"), contents(jar));

        jar.getInventory().setStackInSlot(1, new ItemStack(Items.f_42446_));
        // With only the middle slot filled, a standing empty-hand use takes nothing.
        use(level, POS, taker = player(level, ItemStack.f_41583_));
        assertEquals("0 minecraft:air", taker.m_21120_(MAIN).toString());
        assertEquals("1 minecraft:bucket", jar.getItem(1).toString());

        IntStream.range(0, 3).forEach(i -> jar.getInventory().setStackInSlot(i, new ItemStack(i == 0 ? Items.f_42446_ : Items.f_42590_)));
        ServerPlayer full = player(level, ItemStack.f_41583_);
        IntStream.range(1, 36).forEach(i -> full.m_150109_().m_6836_(i, new ItemStack(Items.f_42447_)));
        // Slot 0's bucket goes to the hand; the two bottles find no room in the full inventory and
        // drop at y 0.0.
        use(level, POS, full);
        assertEquals("1 minecraft:bucket", full.m_21120_(MAIN).toString());
        assertEquals(Collections.nCopies(2, "1 minecraft:glass_bottle@0.0"), drops(level));
        // The item handler seen from below is the jar's own inventory.
        assertEquals(jar.getInventory(), jar.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.DOWN).resolve().orElseThrow());
    }

    @Test
    void lightOrLostWaterRestartsPickling() {
        ServerLevel level = onStone(ModBlocks.JAR.get());
        JarEntity jar = jar(level);
        // Water and the recipe items are set directly, so only light and water decide the timer.
        jar.setHasWater(true);
        List<ItemStack> items = pickleItems();
        IntStream.range(0, 3).forEach(i -> jar.getInventory().setStackInSlot(i, items.get(i).m_41777_()));
        level.setBrightness(LightLayer.SKY, POS, 0);
        tick(level, 23999);
        // One tick at block light 1, and later one tick without water, each reset the count. The
        // 23999 ticks after the last reset leave a jar, and the next tick pickles it.
        level.setBrightness(LightLayer.BLOCK, POS, 1);
        tick(level, 1);
        level.setBrightness(LightLayer.BLOCK, POS, 0);
        tick(level, 23999);
        jar.setHasWater(false);
        tick(level, 1);
        jar.setHasWater(true);
        tick(level, 23999);
        assertEquals(ModBlocks.JAR.get().toString(), block(level));
        tick(level, 1);
        assertEquals(ModBlocks.PICKLES_JAR.get().toString(), block(level));
    }

    private static List<String> brineDrops(int taken, boolean creative) {
        ServerLevel level = onStone(ModBlocks.BRINE_JAR.get());
        // A bystander gets the opposite flag, so the result follows the breaker's flag.
        player(level, ItemStack.f_41583_).m_150110_().f_35937_ = !creative;
        ServerPlayer breaker = player(level, ItemStack.f_41583_);
        breaker.m_150110_().f_35937_ = creative;
        for (int i = 0; i < taken; i++) {
            ((BrineJarEntity) level.m_7702_(POS)).minusBottle();
        }
        // Runs the block's hook for this player before the block is removed.
        ModBlocks.BRINE_JAR.get().m_5707_(level, POS, level.m_8055_(POS), breaker);
        level.m_7471_(POS, false);
        return drops(level);
    }

    @Test
    void breakingDropsContentsOrTheJarByBottlesLeft() {
        ServerLevel level = onStone(ModBlocks.JAR.get());
        jar(level).getInventory().setStackInSlot(2, new ItemStack(Items.f_42590_, 2));
        // A plain jar drops its contents: the two bottles in slot 2 fall at y 64.5.
        level.m_7471_(POS, false);
        assertEquals(List.of("2 minecraft:glass_bottle@64.5"), drops(level));
        // A full brine jar drops itself and one with a bottle taken drops a plain jar, both at y
        // 65.0; a breaker with the flag set gets nothing.
        assertEquals(List.of("1 slavic_delight:brine_jar@65.0"), brineDrops(0, false));
        assertEquals(List.of("1 slavic_delight:jar@65.0"), brineDrops(1, false));
        assertEquals(List.of(), brineDrops(0, true));
    }

    @Test
    void contentsAndWaterSurviveSaveAndLoad() {
        ServerLevel level = onStone(ModBlocks.JAR.get());
        JarEntity jar = jar(level);
        jar.setHasWater(true);
        jar.getInventory().setStackInSlot(1, new ItemStack(Items.f_42590_, 5));
        // A new entity loads the tag saved from the first one and keeps the water flag and all
        // three slots.
        JarEntity loaded = new JarEntity(POS, level.m_8055_(POS));
        loaded.m_142466_(jar.m_187482_());
        assertEquals(true, loaded.hasWater());
        assertEquals(contents(jar), contents(loaded));
    }
}
