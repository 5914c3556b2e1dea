/*
 * Cooking pot recipe made of unordered input ingredients, a cooking time and an output stack, with
 * Type and Serializer singletons for registration. JSON supplies the 'ingredients' array, an
 * integer 'cookingtime' and an 'output' object. The network form carries the input count, the
 * input ingredients, the cooking time and then the output. Matching tests each ingredient against
 * slots 0 to 3, and callers read the duration through getCookingtime.
 */
package com.welrolin.slavic_delight.common.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CookingPotRecipe implements Recipe<SimpleContainer> {
    private final NonNullList<Ingredient> inputItems;
    /**
     * Stored exactly as read from JSON or the buffer, with no range check, so zero or negative
     * values are kept as they are.
     */
    private final int cookingtime;
    private final ItemStack output;
    private final ResourceLocation id;

    public CookingPotRecipe(NonNullList<Ingredient> inputItems, int cookingtime, ItemStack output,
                            ResourceLocation id) {
        this.inputItems = inputItems;
        this.cookingtime = cookingtime;
        this.output = output;
        this.id = id;
    }

    /**
     * An ingredient passes when any of slots 0 to 3 holds a matching stack, and every ingredient
     * must pass. Inputs [carrot, potato] match with a potato in slot 0 and a carrot in slot 2,
     * whatever lies in the other slots. One stack may satisfy equal ingredients twice.
     */
    @Override
    public boolean m_5818_(@NotNull SimpleContainer pContainer, Level pLevel) {
        // If this level check is true, no slot is tested and the recipe never matches.
        if (pLevel.m_5776_()) {
            return false;
        } else {
            boolean allCompatible = true;
            for (Ingredient inputItem : inputItems) {
                boolean compatibleWithAnySlot = false;
                for (int j = 0; j < 4; j++) {
                    if (inputItem.test(pContainer.m_8020_(j))) {
                        compatibleWithAnySlot = true;
                        break;
                    }
                }
                if (!compatibleWithAnySlot) {
                    allCompatible = false;
                }
            }
            return allCompatible;
        }

    }

    @Override
    public @NotNull NonNullList<Ingredient> m_7527_() {
        return this.inputItems;
    }

    public int getCookingtime() {
        return this.cookingtime;
    }

    /**
     * Ignores the container contents and returns a copy of the stored output, so the caller may
     * change it freely.
     */
    @Override
    public @NotNull ItemStack m_5874_(@NotNull SimpleContainer pContainer, @NotNull RegistryAccess pRegistryAccess) {
        return output.m_41777_();
    }

    /**
     * Any size is accepted because matching does not depend on a grid.
     */
    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        return true;
    }

    @Override
    public @NotNull ItemStack m_8043_(@NotNull RegistryAccess pRegistryAccess) {
        return output.m_41777_();
    }

    @Override
    public @NotNull ResourceLocation m_6423_() {
        return this.id;
    }

    @Override
    public @NotNull RecipeSerializer<?> m_7707_() {
        return CookingPotRecipe.Serializer.INSTANCE;
    }

    @Override
    public @NotNull RecipeType<?> m_6671_() {
        return CookingPotRecipe.Type.INSTANCE;
    }

    public static class Type implements RecipeType<CookingPotRecipe> {
        public static final CookingPotRecipe.Type INSTANCE = new CookingPotRecipe.Type();
        public static final String ID = "cooking_recipe";
    }

    public static class Serializer implements RecipeSerializer<CookingPotRecipe> {
        public static final CookingPotRecipe.Serializer INSTANCE = new CookingPotRecipe.Serializer();
        public static final ResourceLocation ID =
                new ResourceLocation("slavic_delight", "cooking_recipe");

        /**
         * 'ingredients', 'cookingtime' and 'output' are all read here. The input list has as many
         * entries as the array, so an empty array produces a recipe with no inputs, and that
         * recipe matches any container.
         */
        @Override
        public @NotNull CookingPotRecipe m_6729_(@NotNull ResourceLocation pRecipeId, @NotNull JsonObject pSerializedRecipe) {
            NonNullList<Ingredient> inputs;
            int cookingtime;
            JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
            cookingtime = GsonHelper.m_13927_(pSerializedRecipe, "cookingtime");
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));
            inputs = NonNullList.m_122780_(ingredients.size(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }
            return new CookingPotRecipe(inputs, cookingtime, output, pRecipeId);
        }

        @Override
        public @Nullable CookingPotRecipe m_8005_(@NotNull ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
            NonNullList<Ingredient> inputs;
            int cookingtime;
            // The count comes first so the list can be sized before its ingredients are read.
            inputs = NonNullList.m_122780_(pBuffer.readInt(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(pBuffer));
            }
            // The cooking time comes after the ingredients, matching the order the writer uses.
            cookingtime = pBuffer.readInt();
            ItemStack output = pBuffer.m_130267_();
            return new CookingPotRecipe(inputs, cookingtime, output, pRecipeId);
        }

        /**
         * The write order must mirror the reader above: size, ingredients, cooking time, output.
         */
        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, CookingPotRecipe pRecipe) {
            pBuffer.writeInt(pRecipe.inputItems.size());
            for (Ingredient ingredient : pRecipe.m_7527_()) {
                ingredient.m_43923_(pBuffer);
            }
            pBuffer.writeInt(pRecipe.cookingtime);
            // Passing null works because the result method ignores its argument and returns a
            // copy.
            pBuffer.writeItemStack(pRecipe.m_8043_(null), false);
        }
    }
}
