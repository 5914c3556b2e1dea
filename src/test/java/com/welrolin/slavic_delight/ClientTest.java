/*
 * Drives the mod's client side through the host. A block is placed at Fixture.POS and used with an
 * empty hand, and the screen that opens is initialised at a given size. Drawing that screen into a
 * fresh GuiGraphics records the texture blits and strings that the tests compare. The renderer
 * tests pass a block entity to its registered renderer and read two outputs: the vertices left in
 * a BufferSource, and the stacks the shared item renderer logged in its drawn list.
 */
package com.welrolin.slavic_delight;

import static com.welrolin.slavic_delight.Fixture.POS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.welrolin.slavic_delight.common.registry.ModBlocks;
import com.welrolin.slavic_delight.common.registry.ModItems;
import host.client.BufferSource;
import host.client.VertexRecorder.Vertex;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphics.Blit;
import net.minecraft.client.gui.GuiGraphics.Text;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import org.junit.jupiter.api.Test;

class ClientTest {
    private static final ItemRenderer ITEMS = Minecraft.m_91087_().m_91291_();

    // Uses the block as a player would and returns the screen that use opened.
    private static Screen open(ServerLevel level, Block block, int width, int height) {
        level.m_46597_(POS, block.m_49966_());
        Fixture.use(level, POS, Fixture.player(level, ItemStack.f_41583_));
        // The screen opened by the use is the current screen; the coordinates asserted below
        // follow from the width and height it is initialised with.
        Screen screen = Minecraft.m_91087_().f_91080_;
        screen.m_6575_(Minecraft.m_91087_(), width, height);
        return screen;
    }

    private static GuiGraphics draw(Screen screen) {
        GuiGraphics graphics = new GuiGraphics();
        // Renders with zero mouse coordinates and partial tick; the graphics keeps blits and
        // strings in draw order, which the list comparisons rely on.
        screen.m_88315_(graphics, 0, 0, 0);
        return graphics;
    }

    /**
     * For example, gui("brew_barrel") gives slavic_delight:textures/gui/brew_barrel_gui.png.
     */
    private static ResourceLocation gui(String name) {
        return new ResourceLocation("slavic_delight", "textures/gui/" + name + "_gui.png");
    }

    @Test
    void barrelScreenDrawsItsNameAndTheArrowAsItBrews() {
        ServerLevel level = Fixture.level();
        Screen screen = open(level, ModBlocks.BREW_BARREL.get(), 400, 300);
        // Slots 36 and 40 lie past the 36 player slots; filling them gives the barrel its inputs
        // for the ticks below.
        AbstractContainerMenu menu = ((MenuAccess<?>) screen).m_6262_();
        menu.f_38839_.get(36).m_5852_(new ItemStack(Items.f_42447_));
        menu.f_38839_.get(40).m_5852_(new ItemStack(Items.f_42590_));
        // The 176x166 background is centred: (400 - 176) / 2 = 112 and (300 - 166) / 2 = 67.
        Blit back = new Blit(gui("brew_barrel"), 112, 67, 0, 0, 176, 166);
        GuiGraphics idle = draw(screen);
        assertEquals(List.of(back), idle.blits);
        // The title sits 20 px right of and 4 px below the background corner; strings at y 300 or
        // more lie below the 300 px screen and are left out.
        assertEquals(List.of(new Text(Component.m_237115_("block.slavic_delight.brew_barrel"), 132, 71, 0x404040, false)),
                idle.strings.stream().filter(t -> t.y() < 300).toList());
        // The tick that reaches 250 crafts and resets at once, so 249 (25 px) is the widest arrow drawn.
        Fixture.tick(level, 249);
        // The arrow is drawn at the background corner plus (70, 35), taken from u = 176 just right
        // of the background, 8 px tall.
        assertEquals(List.of(back, new Blit(gui("brew_barrel"), 182, 102, 176, 0, 25, 8)), draw(screen).blits);
    }

    @Test
    void potScreenMarksHeatOverACampfireOnly() {
        // Runs once over a campfire and once over stone, each in a fresh level.
        for (Block below : List.of(Blocks.f_50683_, Blocks.f_50069_)) {
            ServerLevel level = Fixture.level();
            level.m_46597_(POS.m_7495_(), below.m_49966_());
            GuiGraphics graphics = draw(open(level, ModBlocks.COOKING_POT.get(), 300, 200));
            // Centred on the 300x200 screen: (300 - 176) / 2 = 62 and (200 - 166) / 2 = 17.
            Blit back = new Blit(gui("cooking_pot"), 62, 17, 0, 0, 176, 166);
            // Over the campfire a 17x15 heat mark is added at the corner plus (80, 62), from u =
            // 176; over stone only the background is drawn.
            assertEquals(below == Blocks.f_50683_ ? List.of(back, new Blit(gui("cooking_pot"), 142, 79, 176, 0, 17, 15)) : List.of(back),
                    graphics.blits);
            // Every string the pot screen draws lies at y 10000 or more, far below the 200 px
            // screen.
            assertTrue(graphics.strings.stream().allMatch(t -> t.y() >= 10000));
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Vertex> render(ServerLevel level) {
        // ITEMS.drawn collects every item draw and is shared across calls, so it is emptied first
        // and assertDrawn sees only this render.
        ITEMS.drawn.clear();
        BlockEntity be = level.m_7702_(POS);
        BufferSource buffers = new BufferSource();
        ((BlockEntityRenderer<BlockEntity>) Fixture.loaded().renderers().get(be.m_58903_())).m_6922_(be, 0, new PoseStack(), buffers, 0xF000F0, 0);
        // Flattens the vertices of every buffer into one list; an empty list means only items were
        // drawn.
        return buffers.buffers.values().stream().flatMap(b -> b.vertices.stream()).toList();
    }

    private static void assertDrawn(List<Item> items, List<Float> heights) {
        assertEquals(items, ITEMS.drawn.stream().map(d -> d.stack().m_41720_()).toList());
        // The y translation of each pose is compared as the item's height, for example 0.5 for the
        // jar itself.
        assertEquals(heights, ITEMS.drawn.stream().map(d -> d.pose().m31()).toList());
    }

    /**
     * Expects one top quad followed by four side quads, 20 vertices in all, with heights compared
     * in hundredths of a block: top = 50 means 0.50.
     */
    private static void assertLiquid(List<Vertex> v, int top, int rgb) {
        // The four top vertices sit at the liquid height, and each side quad then runs bottom,
        // top, top, bottom.
        List<Integer> heights = new ArrayList<>(List.of(top, top, top, top));
        for (int i = 0; i < 4; i++) {
            heights.addAll(List.of(0, top, top, 0));
        }
        assertEquals(heights, v.stream().map(x -> Math.round(x.y() * 100)).toList());
        // A side quad whose first and third vertices share x lies in a plane of constant x and is
        // keyed by that x; otherwise it is keyed by its z. The four keys must be the planes at
        // 0.26 and 0.74 on both axes.
        assertEquals(Set.of("x26", "x74", "z26", "z74"), IntStream.range(1, 5).mapToObj(q -> v.subList(4 * q, 4 * q + 3)).map(w ->
                Math.round(w.get(0).x() * 100) == Math.round(w.get(2).x() * 100) ? "x" + Math.round(w.get(0).x() * 100) : "z" + Math.round(w.get(0).z() * 100))
                .collect(Collectors.toSet()));
        // Only the low 24 colour bits are checked, so alpha may be anything.
        assertTrue(v.stream().allMatch(x -> (x.argb() & 0xFFFFFF) == rgb));
    }

    @Test
    void renderersDrawEachJarWithItsContents() {
        ServerLevel level = Fixture.level();
        level.m_46597_(POS.m_7495_(), Blocks.f_50069_.m_49966_());
        level.m_46597_(POS, ModBlocks.JAR.get().m_49966_());
        ServerPlayer player = Fixture.player(level, new ItemStack(ModItems.PICKLES.get(), 3));
        // Each of the three uses puts one pickle from the held stack into the jar.
        for (int i = 0; i < 3; i++) {
            Fixture.use(level, POS, player);
        }
        Item jar = ModItems.JAR.get();
        Item pickles = ModItems.PICKLES.get();
        // Without water no liquid is drawn; the jar item is drawn at 0.5 and the pickles at 0.1,
        // 0.15 and 0.2.
        assertEquals(List.of(), render(level));
        assertDrawn(List.of(jar, pickles, pickles, pickles), List.of(0.5f, 0.1f, 0.15f, 0.2f));
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42447_));
        // Once water is in, the liquid top is at 0.50 and every pickle moves up by 0.4.
        Fixture.use(level, POS, player);
        assertLiquid(render(level), 50, 0x3F76E4);
        assertDrawn(List.of(jar, pickles, pickles, pickles), List.of(0.5f, 0.5f, 0.55f, 0.6f));

        // On the brine jar, using the held bottle leaves the liquid top at 0.40 in the brine
        // colour, and only the jar item is drawn.
        level.m_46597_(POS, ModBlocks.BRINE_JAR.get().m_49966_());
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42590_));
        Fixture.use(level, POS, player);
        assertLiquid(render(level), 40, 0xC5DB64);
        assertDrawn(List.of(jar), List.of(0.5f));

        // The pickles jar shows liquid at 0.60 and draws only its own item.
        level.m_46597_(POS, ModBlocks.PICKLES_JAR.get().m_49966_());
        assertLiquid(render(level), 60, 0xC5DB64);
        assertDrawn(List.of(ModItems.PICKLES_JAR.get()), List.of(0.5f));

        // The sauerkraut jar draws no liquid at all.
        level.m_46597_(POS, ModBlocks.SAUERKRAUT_JAR.get().m_49966_());
        assertEquals(List.of(), render(level));
        assertDrawn(List.of(ModItems.SAUERKRAUT_JAR.get()), List.of(0.5f));
    }
}
