package com.welrolin.slavic_delight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.welrolin.slavic_delight.common.registry.ModBlockEntities;
import com.welrolin.slavic_delight.common.registry.ModCreativeTabs;
import com.welrolin.slavic_delight.common.registry.ModMenuTypes;
import com.welrolin.slavic_delight.integration.jei.categories.BrewBarrelCategory;
import com.welrolin.slavic_delight.integration.jei.categories.CookingPotCategory;
import com.welrolin.slavic_delight.integration.jei.categories.JarCategory;
import host.HostExample;
import java.util.List;
import java.util.Map;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;

class LoadTest {
    private static long modEntries(IForgeRegistry<?> registry) {
        return registry.getValues().stream().map(v -> keyOf(registry, v)).filter(id -> id.startsWith("slavic_delight:")).count();
    }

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
}
