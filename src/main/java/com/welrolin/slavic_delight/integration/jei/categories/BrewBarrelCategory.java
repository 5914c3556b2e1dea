/*
 * Tells JEI how to draw a brewing barrel recipe. The background is cut from the barrel's own GUI
 * texture and the barrel block serves as the icon. Each recipe is laid out as one input slot, one
 * catalyst slot and one output slot, and only the first entry of each list is shown.
 */
package com.welrolin.slavic_delight.integration.jei.categories;

import com.welrolin.slavic_delight.common.recipe.BrewingRecipe;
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

public class BrewBarrelCategory implements IRecipeCategory<BrewingRecipe> {
    public static final ResourceLocation UID = new ResourceLocation("slavic_delight", "brew_barrel");
    public static final ResourceLocation TEXTURE = new ResourceLocation("slavic_delight", "textures/gui/brew_barrel_gui.png");
    /**
     * Pairs the category id with BrewingRecipe, so only that recipe class can be filed under this
     * type.
     */
    public static final RecipeType<BrewingRecipe> BREW_BARREL_TYPE = new RecipeType<>(UID, BrewingRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public BrewBarrelCategory(IGuiHelper helper) {
        // Crops a 105 by 59 region whose corner is at (17, 14) in the texture. Slot positions in
        // setRecipe are measured from that corner, so slot (9, 9) sits at (26, 23) on the texture.
        this.background = helper.createDrawable(TEXTURE, 17, 14, 105, 59);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK,
                new ItemStack(ModBlocks.BREW_BARREL.get()));
    }

    @Override
    public RecipeType<BrewingRecipe> getRecipeType() {
        return BREW_BARREL_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("block.slavic_delight.brew_barrel");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, BrewingRecipe recipe, IFocusGroup focuses) {

        // Only ingredient 0 is placed, so the recipe's ingredient list must hold at least one
        // entry. Any further ingredients are not drawn.
        builder.addSlot(RecipeIngredientRole.INPUT, 9, 9).addIngredients(recipe.m_7527_().get(0));

        // The first container entry is shown in the catalyst role, so getContainer must also be
        // non-empty.
        builder.addSlot(RecipeIngredientRole.CATALYST, 56, 39).addIngredients(recipe.getContainer().get(0));

        // The output slot shows whatever stack the recipe returns when passed null.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 85, 18).addItemStack(recipe.m_8043_(null));
    }
}
