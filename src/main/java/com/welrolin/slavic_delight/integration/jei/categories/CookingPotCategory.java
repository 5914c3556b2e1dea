/*
 * Tells JEI how to draw a cooking pot recipe. The background is taken from a JEI-specific texture
 * and the pot block serves as the icon. Four ingredients are laid out as a 2x2 grid, and the
 * result sits to their right. The plugin registers CookingPotRecipe instances under
 * COOKING_POT_TYPE, which is also what this category reports.
 */
package com.welrolin.slavic_delight.integration.jei.categories;

import com.welrolin.slavic_delight.common.recipe.CookingPotRecipe;
import com.welrolin.slavic_delight.common.registry.ModBlocks;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class CookingPotCategory implements IRecipeCategory<CookingPotRecipe> {
    public static final ResourceLocation UID = new ResourceLocation("slavic_delight", "cooking_pot");
    public static final ResourceLocation TEXTURE = new ResourceLocation("slavic_delight", "textures/gui/jei/cooking_pot.png");
    /**
     * Pairs the cooking pot id with CookingPotRecipe, so only that class can be filed under this
     * type.
     */
    public static final RecipeType<CookingPotRecipe> COOKING_POT_TYPE = new RecipeType<>(UID, CookingPotRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public CookingPotCategory(IGuiHelper helper) {
        // Uses the top-left 82 by 60 region of the texture, so slot coordinates below match
        // texture pixels directly.
        this.background = helper.createDrawable(TEXTURE, 0, 0, 82, 60);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModBlocks.COOKING_POT.get()));
    }

    @Override
    public RecipeType<CookingPotRecipe> getRecipeType() {
        return COOKING_POT_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("block.slavic_delight.cooking_pot");
    }

    @Override
    public IDrawable getBackground() { return background; }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, CookingPotRecipe recipe, IFocusGroup focuses) {
        // The four inputs step by 18 pixels, at (4,4), (22,4), (4,22) and (22,22). Indices 0 to 3
        // fill the grid row by row, so every recipe must supply at least four ingredients, and any
        // fifth or later ingredient is not drawn.
        builder.addSlot(RecipeIngredientRole.INPUT, 4, 4).addIngredients(recipe.m_7527_().get(0));
        builder.addSlot(RecipeIngredientRole.INPUT, 22, 4).addIngredients(recipe.m_7527_().get(1));
        builder.addSlot(RecipeIngredientRole.INPUT, 4, 22).addIngredients(recipe.m_7527_().get(2));
        builder.addSlot(RecipeIngredientRole.INPUT, 22, 22).addIngredients(recipe.m_7527_().get(3));

        // The output sits at (62, 13), to the right of the grid and near its vertical middle. It
        // shows the stack the recipe returns for a null argument.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 62, 13).addItemStack(recipe.m_8043_(null));
    }
}
