/*
 * Jar recipe with input ingredients and an output stack, matched against the first three container
 * slots, with Type and Serializer singletons for registration. JSON parsing always builds exactly
 * three inputs from the 'ingredients' array. The network form instead writes its own count, then
 * the ingredients, then the output, so the reader accepts whatever size the writer sent.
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

public class JarRecipe implements Recipe<SimpleContainer> {
    private final NonNullList<Ingredient> inputItems;
    private final ItemStack output;
    private final ResourceLocation id;

    public JarRecipe(NonNullList<Ingredient> inputItems, ItemStack output,
                     ResourceLocation id) {
        this.inputItems = inputItems;
        this.output = output;
        this.id = id;
    }

    /**
     * Works like the other recipes but only looks at slots 0 to 2. Every input must find a
     * matching stack there, and one stack can satisfy several equal inputs. With the three inputs
     * from JSON, three identical ingredients match a single suitable stack.
     */
    @Override
    public boolean m_5818_(@NotNull SimpleContainer pContainer, Level pLevel) {
        // If this level check is true, matching returns false before any slot is read.
        if (pLevel.m_5776_()) {
            return false;
        } else {
            boolean allCompatible = true;
            for (int i = 0; i < inputItems.size(); i++) {
                boolean compatibleWithAnySlot = false;
                for (int j = 0; j < 3; j++) {
                    if (inputItems.get(i).test(pContainer.m_8020_(j))) {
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

    @Override
    public @NotNull ItemStack m_5874_(@NotNull SimpleContainer pContainer, @NotNull RegistryAccess pRegistryAccess) {
        return output.m_41777_();
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        return true;
    }

    /**
     * Returns a copy of the stored output, so callers cannot change the template.
     */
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
        return JarRecipe.Serializer.INSTANCE;
    }

    @Override
    public @NotNull RecipeType<?> m_6671_() {
        return JarRecipe.Type.INSTANCE;
    }

    /**
     * Singleton type marker; its ID string is the same as the path of Serializer.ID.
     */
    public static class Type implements RecipeType<JarRecipe> {
        public static final JarRecipe.Type INSTANCE = new JarRecipe.Type();
        public static final String ID = "jar_recipe";
    }

    public static class Serializer implements RecipeSerializer<JarRecipe> {
        public static final JarRecipe.Serializer INSTANCE = new JarRecipe.Serializer();
        public static final ResourceLocation ID =
                new ResourceLocation("slavic_delight", "jar_recipe");

        @Override
        public @NotNull JarRecipe m_6729_(@NotNull ResourceLocation pRecipeId, @NotNull JsonObject pSerializedRecipe) {
            NonNullList<Ingredient> inputs;
            JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
            // The size is fixed at 3 whatever the array length. The array must have at least three
            // entries, and any entries after the third are not read.
            inputs = NonNullList.m_122780_(3, Ingredient.f_43901_);
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));
            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }
            return new JarRecipe(inputs, output, pRecipeId);
        }

        /**
         * The size comes from the buffer rather than the fixed 3 used for JSON, so it follows
         * whatever count the writer stored.
         */
        @Override
        public @Nullable JarRecipe m_8005_(@NotNull ResourceLocation pRecipeId, @NotNull FriendlyByteBuf pBuffer) {
            NonNullList<Ingredient> inputs;
            inputs = NonNullList.m_122780_(pBuffer.readInt(), Ingredient.f_43901_);
            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(pBuffer));
            }
            ItemStack output = pBuffer.m_130267_();
            return new JarRecipe(inputs, output, pRecipeId);
        }

        /**
         * Writes the size, then each ingredient, then the output; the reader above expects exactly
         * this order.
         */
        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, JarRecipe pRecipe) {
            pBuffer.writeInt(pRecipe.inputItems.size());
            for (Ingredient ingredient : pRecipe.m_7527_()) {
                ingredient.m_43923_(pBuffer);
            }
            // Null is accepted because the result method ignores its argument and returns a copy.
            pBuffer.writeItemStack(pRecipe.m_8043_(null), false);
        }
    }
}
