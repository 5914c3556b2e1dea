/*
 * Registers three recipe categories with JEI, fills them with recipes read from the client's
 * recipe manager, and binds clickable areas on the two mod screens to those categories. Each
 * category exposes a public RecipeType constant. This plugin uses that same constant both when
 * adding recipes and when adding click areas, so recipes and clicks reach the category whose
 * getRecipeType returns it. Every category is built with JEI's shared gui helper, which it uses to
 * create its background and icon drawables.
 */
package com.welrolin.slavic_delight.integration.jei;

import com.welrolin.slavic_delight.client.screen.BrewBarrelScreen;
import com.welrolin.slavic_delight.client.screen.CookingPotScreen;
import com.welrolin.slavic_delight.common.recipe.BrewingRecipe;
import com.welrolin.slavic_delight.common.recipe.CookingPotRecipe;
import com.welrolin.slavic_delight.common.recipe.JarRecipe;
import com.welrolin.slavic_delight.integration.jei.categories.BrewBarrelCategory;
import com.welrolin.slavic_delight.integration.jei.categories.CookingPotCategory;
import com.welrolin.slavic_delight.integration.jei.categories.JarCategory;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeManager;

@JeiPlugin
public class JEISlavicDelightPlugin implements IModPlugin {
    @Override
    public ResourceLocation getPluginUid() {
        // JEI identifies the plugin by this id, so the namespace and path should stay fixed.
        return new ResourceLocation("slavic_delight", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new BrewBarrelCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new CookingPotCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new JarCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // The recipe manager is reached through the client chain. Each list below is pulled from
        // it by a recipe Type singleton and handed to the category type that displays it.
        RecipeManager recipeManager = Minecraft.m_91087_().f_91073_.m_7465_();

        List<BrewingRecipe> brewingRecipes = recipeManager.m_44013_(BrewingRecipe.Type.INSTANCE);
        registration.addRecipes(BrewBarrelCategory.BREW_BARREL_TYPE, brewingRecipes);

        List<CookingPotRecipe> cookingRecipes = recipeManager.m_44013_(CookingPotRecipe.Type.INSTANCE);
        registration.addRecipes(CookingPotCategory.COOKING_POT_TYPE, cookingRecipes);

        List<JarRecipe> jarRecipes = recipeManager.m_44013_(JarRecipe.Type.INSTANCE);
        registration.addRecipes(JarCategory.JAR_RECIPE_TYPE, jarRecipes);
    }
    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        // Each area is given as x 60, y 30, width 20 and height 30 in screen coordinates. Clicking
        // inside it opens the named category.
        registration.addRecipeClickArea(BrewBarrelScreen.class, 60, 30, 20, 30, BrewBarrelCategory.BREW_BARREL_TYPE);
        registration.addRecipeClickArea(CookingPotScreen.class, 60, 30, 20, 30, CookingPotCategory.COOKING_POT_TYPE);
        // This is the same rectangle on CookingPotScreen as the line above, so one click there is
        // bound to both the cooking pot and the jar categories.
        registration.addRecipeClickArea(CookingPotScreen.class, 60, 30, 20, 30, JarCategory.JAR_RECIPE_TYPE);
    }
}
