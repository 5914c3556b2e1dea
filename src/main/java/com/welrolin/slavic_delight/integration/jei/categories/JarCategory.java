/*
 * Describes the jar recipe page for JEI. Static ids tie the category to JarRecipe, and the
 * constructor builds the background and icon once from the GUI helper. setRecipe places each
 * recipe's three inputs and one result on that background. The fields are final, so nothing
 * changes after construction while JEI calls the getters.
 */
package com.welrolin.slavic_delight.integration.jei.categories;

import com.welrolin.slavic_delight.common.recipe.JarRecipe;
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

public class JarCategory implements IRecipeCategory<JarRecipe> {
    public static final ResourceLocation UID = new ResourceLocation("slavic_delight", "jar");
    public static final ResourceLocation TEXTURE = new ResourceLocation("slavic_delight", "textures/gui/jei/jar.png");
    /**
     * getRecipeType returns this same instance, so jar recipes and this category are matched
     * through the UID and JarRecipe class pair.
     */
    public static final RecipeType<JarRecipe> JAR_RECIPE_TYPE = new RecipeType<>(UID, JarRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public JarCategory(IGuiHelper helper) {
        // The whole 82x60 image from its origin is the background, so slot coordinates equal
        // texture pixels.
        this.background = helper.createDrawable(TEXTURE, 0, 0, 82, 60);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModBlocks.JAR.get()));
    }

    @Override
    public RecipeType<JarRecipe> getRecipeType() {
        return JAR_RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        // The title reuses the jar block's translation key, so the page heading matches the
        // block's name.
        return Component.m_237115_("block.slavic_delight.jar");
    }

    @Override
    public IDrawable getBackground() { return background; }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, JarRecipe recipe, IFocusGroup focuses) {
        // Ingredients 0 to 2 fill three cells of a 2x2 grid with an 18-pixel step (4 and 22):
        // top-left, top-right, bottom-left. Jar recipes always carry three ingredients.
        builder.addSlot(RecipeIngredientRole.INPUT, 4, 4).addIngredients(recipe.m_7527_().get(0));
        builder.addSlot(RecipeIngredientRole.INPUT, 22, 4).addIngredients(recipe.m_7527_().get(1));
        builder.addSlot(RecipeIngredientRole.INPUT, 4, 22).addIngredients(recipe.m_7527_().get(2));

        // The 18-pixel output slot at y 13 spans 13 to 31, centred on 22 like the input grid's 4
        // to 40. Its x range of 62 to 80 stays inside the 82-pixel width.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 62, 13).addItemStack(recipe.m_8043_(null));
    }
}
