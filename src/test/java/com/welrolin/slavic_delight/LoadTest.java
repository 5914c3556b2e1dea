/*
 * Starts the mod through HostExample.load and checks fixed counts for entries in the mod's
 * namespace, creative tab items, menu screens, the jar renderers, recipes and what JEI received. A
 * second test checks each registered block for a loot table file and looks inside the mod's
 * tables. Both tests call load, which builds everything on its first call and returns the same
 * Loaded afterwards.
 */
package com.welrolin.slavic_delight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.welrolin.slavic_delight.common.registry.ModBlockEntities;
import com.welrolin.slavic_delight.common.registry.ModCreativeTabs;
import com.welrolin.slavic_delight.common.registry.ModMenuTypes;
import com.welrolin.slavic_delight.integration.jei.categories.BrewBarrelCategory;
import com.welrolin.slavic_delight.integration.jei.categories.CookingPotCategory;
import com.welrolin.slavic_delight.integration.jei.categories.JarCategory;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import host.HostExample;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;

class LoadTest {
    /**
     * Counts only values whose registry key text starts with "slavic_delight:", so vanilla entries
     * in the same registry are left out: 9 mod blocks among many vanilla ones gives 9.
     */
    private static long modEntries(IForgeRegistry<?> registry) {
        return registry.getValues().stream().map(v -> keyOf(registry, v)).filter(id -> id.startsWith("slavic_delight:")).count();
    }

    /**
     * The wildcard registry cannot take a plain Object, so the value is cast to the registry's own
     * type; this holds because each caller passes a value taken from that same registry's
     * getValues.
     */
    @SuppressWarnings("unchecked")
    private static <V> String keyOf(IForgeRegistry<V> registry, Object value) {
        return registry.getKey((V) value).toString();
    }

    @Test
    void hostLoadsEveryPartOfTheMod() throws Exception {
        HostExample.Loaded loaded = HostExample.load();
        assertEquals(9, modEntries(ForgeRegistries.BLOCKS));
        assertEquals(11, modEntries(ForgeRegistries.ITEMS));
        assertEquals(7, modEntries(ForgeRegistries.BLOCK_ENTITY_TYPES));
        assertEquals(2, modEntries(ForgeRegistries.MENU_TYPES));
        assertEquals(3, modEntries(ForgeRegistries.RECIPE_SERIALIZERS));
        assertEquals(1, modEntries(ForgeRegistries.CREATIVE_MODE_TABS));
        assertEquals(11, ModCreativeTabs.SLAVIC_DELIGHT_TAB.get().m_261235_().size());
        assertNotNull(MenuScreens.m_96199_(ModMenuTypes.BREW_BARREL_MENU.get()));
        assertNotNull(MenuScreens.m_96199_(ModMenuTypes.COOKING_POT_MENU.get()));
        // Comparing lists checks order as well as membership, so the renderer map must list the
        // four jar entity types in exactly this order.
        assertEquals(List.of(ModBlockEntities.JAR_ENTITY.get(), ModBlockEntities.PICKLES_JAR_ENTITY.get(),
                ModBlockEntities.SAUERKRAUT_JAR_ENTITY.get(), ModBlockEntities.BRINE_JAR_ENTITY.get()),
                List.copyOf(loaded.renderers().keySet()));
        assertEquals(4, loaded.recipes().size());
        assertEquals(3, loaded.jeiCategories().categories.size());
        Map<?, ? extends List<?>> recipes = loaded.jeiRecipes().recipes;
        assertEquals(1, recipes.get(BrewBarrelCategory.BREW_BARREL_TYPE).size());
        assertEquals(1, recipes.get(CookingPotCategory.COOKING_POT_TYPE).size());
        assertEquals(2, recipes.get(JarCategory.JAR_RECIPE_TYPE).size());
        assertEquals(3, loaded.jeiGuiHandlers().clickAreas.size());
    }

    // Collects the values under the key anywhere in the JSON tree.
    private static List<String> values(JsonElement element, String key, List<String> found) {
        if (element.isJsonObject()) {
            element.getAsJsonObject().entrySet().forEach(e -> {
                // Only primitive values are collected, but the walk descends into every value,
                // matched or not, so {"name":"a","x":[{"name":"b"}]} gives [a, b].
                if (e.getKey().equals(key) && e.getValue().isJsonPrimitive()) {
                    found.add(e.getValue().getAsString());
                }
                values(e.getValue(), key, found);
            });
        } else if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(child -> values(child, key, found));
        }
        return found;
    }

    @Test
    void everyBlockButTheTwoThatDropThemselvesInCodeHasALootTable() throws Exception {
        HostExample.load();
        for (Block block : ForgeRegistries.BLOCKS.getValues()) {
            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
            // Looks for a classpath resource at data/<namespace>/loot_tables/blocks/<path>.json; a
            // missing resource gives null, not an exception.
            InputStream in = getClass().getResourceAsStream("/data/" + id.m_135827_() + "/loot_tables/blocks/" + id.m_135815_() + ".json");
            // Blocks outside the mod, and brine_jar and pot_with_eat, must have no table file at
            // all, and they skip the content checks.
            if (!id.m_135827_().equals("slavic_delight") || List.of("brine_jar", "pot_with_eat").contains(id.m_135815_())) {
                assertNull(in, id.toString());
                continue;
            }
            assertNotNull(in, id.toString());
            JsonElement table = JsonParser.parseReader(new InputStreamReader(in));
            assertEquals("minecraft:block", table.getAsJsonObject().get("type").getAsString());
            // Every "name" value at any depth must resolve to a registered item.
            values(table, "name", new ArrayList<>()).forEach(name -> assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation(name)), name));
            if (block instanceof CropBlock crop) {
                // A crop's table must hold exactly one "age" value, equal to m_7419_ as text: if
                // that returns 7, the one age must read "7".
                assertEquals(List.of(String.valueOf(crop.m_7419_())), values(table, "age", new ArrayList<>()));
            }
        }
    }
}
