/*
 * Checks the mod's recipes and JEI plugin on the Loaded value from Fixture.loaded(). Each test
 * turns what it sees into text, strips namespaces with bare and compares one whole string, so any
 * change in order, count or position fails.
 */
package com.welrolin.slavic_delight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welrolin.slavic_delight.common.recipe.BrewingRecipe;
import com.welrolin.slavic_delight.common.recipe.CookingPotRecipe;
import com.welrolin.slavic_delight.common.registry.ModItems;
import host.HostExample;
import host.jei.GuiHelper;
import host.jei.LayoutBuilder;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import mezz.jei.api.recipe.category.IRecipeCategory;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class RecipesJeiTest {
    /**
     * Removes every "minecraft:" and "slavic_delight:" anywhere in the text, so "1
     * minecraft:sugar" reads "1 sugar"; applied to a whole list's toString, it lets tests compare
     * a single string.
     */
    private static String bare(Object o) {
        return String.valueOf(o).replaceAll("minecraft:|slavic_delight:", "");
    }

    /**
     * Renders each ingredient as the array of its m_43908_ stacks, so one ingredient with one
     * stack gives [[1 water_bucket]].
     */
    private static String items(List<Ingredient> list) {
        return list.stream().map(i -> Arrays.toString(i.m_43908_())).toList().toString();
    }

    /**
     * Line format: serializer id, recipe id, ingredients, then " in " and the container for a
     * BrewingRecipe or " t" and the cooking time for a CookingPotRecipe, then " -> " and m_8043_
     * of null.
     */
    private static String describe(Recipe<?> r) {
        return ForgeRegistries.RECIPE_SERIALIZERS.getKey(r.m_7707_()) + " " + r.m_6423_() + " " + items(r.m_7527_())
                + (r instanceof BrewingRecipe b ? " in " + items(b.getContainer()) : "")
                + (r instanceof CookingPotRecipe c ? " t" + c.getCookingtime() : "") + " -> " + r.m_8043_(null);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Recipe<?>> T overNetwork(T recipe) {
        // Writes and reads the same buffer; the isReadable check fails if the reader leaves bytes
        // the writer wrote, catching a field written but never read back.
        ByteBuf raw = Unpooled.buffer();
        RecipeSerializer<T> serializer = (RecipeSerializer<T>) recipe.m_7707_();
        serializer.m_6178_(new FriendlyByteBuf(raw), recipe);
        T read = serializer.m_8005_(recipe.m_6423_(), new FriendlyByteBuf(raw));
        assertFalse(raw.isReadable());
        return read;
    }

    private static Recipe<?> recipe(String id) {
        // Takes the first loaded recipe whose id text equals the argument; throws
        // NoSuchElementException if none does.
        return Fixture.loaded().recipes().stream().filter(r -> r.m_6423_().toString().equals(id)).findFirst().orElseThrow();
    }

    @SuppressWarnings("unchecked")
    private static boolean matches(Recipe<?> r, Level level, Item... items) {
        // Argument i goes into slot i of a four-slot container, so argument position decides the
        // slot and at most four items fit.
        SimpleContainer container = new SimpleContainer(4);
        for (int i = 0; i < items.length; i++) {
            container.m_6836_(i, new ItemStack(items[i]));
        }
        return ((Recipe<SimpleContainer>) r).m_5818_(container, level);
    }

    @SuppressWarnings("unchecked")
    private static <T> void layOut(IRecipeCategory<T> category, LayoutBuilder builder, Object recipe) {
        category.setRecipe(builder, (T) recipe, null);
    }

    @Test
    void eachSerializerReadsItsRecipeFilesAndSurvivesTheNetwork() {
        // The expected order is the load order, which follows the sorted JSON file paths.
        List<String> read = new ArrayList<>(), back = new ArrayList<>();
        for (Recipe<?> r : Fixture.loaded().recipes()) {
            read.add(describe(r));
            back.add(describe(overNetwork(r)));
        }
        assertEquals(List.of("brewing_recipe brine_bottle [[1 water_bucket]] in [[1 glass_bottle]] -> 1 brine_bottle",
                "jar_recipe pickles_jar [[1 cucumber_seeds], [1 cucumber_seeds], [1 sugar]] -> 1 pickles_jar",
                "cooking_recipe pot_with_eat [[1 beetroot], [1 carrot], [1 potato], [1 radish_seeds]] t200 -> 1 pot_with_eat",
                "jar_recipe sauerkraut_jar [[1 beetroot], [1 carrot], [1 sugar]] -> 1 sauerkraut_jar").toString(), bare(read));
        // Each line covers serializer, id, ingredients, container, cooking time and result, so
        // equal lists mean none changed over the network.
        assertEquals(read, back);
    }

    @Test
    void aRecipeMatchesOnlyWithEveryIngredientInTheSlotsItChecksAndNeverOnTheClient() {
        HostExample.Loaded loaded = Fixture.loaded();
        for (Recipe<?> r : loaded.recipes()) {
            // Takes the item of each ingredient's first stack in ingredient order, so slot i
            // receives ingredient i.
            Item[] all = r.m_7527_().stream().map(i -> i.m_43908_()[0].m_41720_()).toArray(Item[]::new);
            assertTrue(matches(r, loaded.level(), all), r.m_6423_().toString());
            assertFalse(matches(r, loaded.clientLevel(), all));
            for (Item missing : all) {
                // Nulls every slot holding the left-out item, so for pickles_jar both
                // cucumber_seeds slots go at once.
                assertFalse(matches(r, loaded.level(), Arrays.stream(all).map(i -> i == missing ? null : i).toArray(Item[]::new)));
            }
        }
        Recipe<?> pickles = recipe("slavic_delight:pickles_jar");
        Item seeds = ModItems.CUCUMBER_SEEDS.get(), sugar = pickles.m_7527_().get(2).m_43908_()[0].m_41720_();
        // Expected true, true, false: brine_bottle matches with Items.f_42447_ alone in slot 3;
        // pickles_jar matches with one seed in slot 0 and sugar in slot 1, but not with sugar in
        // slot 3, so the slot matters to that recipe.
        assertEquals(List.of(true, true, false), List.of(
                matches(recipe("slavic_delight:brine_bottle"), loaded.level(), null, null, null, Items.f_42447_),
                matches(pickles, loaded.level(), seeds, sugar), matches(pickles, loaded.level(), seeds, null, null, sugar)));
    }

    @Test
    void thePluginRegistersThreeCategoriesTheirRecipesAndTheClickAreas() {
        HostExample.Loaded loaded = Fixture.loaded();
        List<String> got = new ArrayList<>();
        for (IRecipeCategory<?> c : loaded.jeiCategories().categories) {
            // Background and icon come from the host's GuiHelper, so they are cast to its record
            // types to read texture, offset, size and ingredient.
            GuiHelper.Drawable bg = (GuiHelper.Drawable) c.getBackground();
            got.add(c.getRecipeType().getUid() + " " + c.getTitle().getString() + " " + bg.texture() + " " + bg.u() + "," + bg.v()
                    + " " + bg.width() + "x" + bg.height() + " " + ((GuiHelper.IngredientDrawable) c.getIcon()).ingredient() + " "
                    + loaded.jeiRecipes().recipes.get(c.getRecipeType()).stream().map(r -> ((Recipe<?>) r).m_6423_()).toList());
        }
        // Click areas follow the categories in the expected list; CookingPotScreen carries two,
        // one for cooking_pot and one for jar.
        got.addAll(loaded.jeiGuiHandlers().clickAreas.stream().map(a -> a.screen().getSimpleName() + " " + a.x() + "," + a.y()
                + " " + a.width() + "x" + a.height() + " " + a.types().stream().map(t -> t.getUid()).toList()).toList());
        assertEquals(List.of("brew_barrel block.slavic_delight.brew_barrel textures/gui/brew_barrel_gui.png 17,14 105x59 1 brew_barrel"
                        + " [brine_bottle]",
                "cooking_pot block.slavic_delight.cooking_pot textures/gui/jei/cooking_pot.png 0,0 82x60 1 cooking_pot [pot_with_eat]",
                "jar block.slavic_delight.jar textures/gui/jei/jar.png 0,0 82x60 1 jar [pickles_jar, sauerkraut_jar]",
                "BrewBarrelScreen 60,30 20x30 [brew_barrel]", "CookingPotScreen 60,30 20x30 [cooking_pot]",
                "CookingPotScreen 60,30 20x30 [jar]").toString(), bare(got));
    }

    @Test
    void eachCategoryLaysOutItsRecipesInputsContainerAndOutput() {
        List<String> got = new ArrayList<>();
        for (IRecipeCategory<?> c : Fixture.loaded().jeiCategories().categories) {
            LayoutBuilder builder = new LayoutBuilder();
            // Only each category's first recipe is laid out, so the jar part shows pickles_jar.
            layOut(c, builder, Fixture.loaded().jeiRecipes().recipes.get(c.getRecipeType()).get(0));
            builder.slots.forEach(s -> got.add(s.role + " " + s.x + "," + s.y + " " + s.stacks));
        }
        // Cooking pot and jar both place inputs on an 18-pixel 2x2 grid from 4,4 and output at
        // 62,13; the jar's three inputs leave 22,22 unused.
        assertEquals(List.of("INPUT 9,9 [1 water_bucket]", "CATALYST 56,39 [1 glass_bottle]", "OUTPUT 85,18 [1 brine_bottle]",
                "INPUT 4,4 [1 beetroot]", "INPUT 22,4 [1 carrot]", "INPUT 4,22 [1 potato]", "INPUT 22,22 [1 radish_seeds]",
                "OUTPUT 62,13 [1 pot_with_eat]", "INPUT 4,4 [1 cucumber_seeds]", "INPUT 22,4 [1 cucumber_seeds]",
                "INPUT 4,22 [1 sugar]", "OUTPUT 62,13 [1 pickles_jar]").toString(), bare(got));
    }
}
