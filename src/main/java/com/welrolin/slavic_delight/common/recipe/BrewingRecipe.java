/*
 * Recipe built from a list of input ingredients, a separate list of container ingredients and an
 * output stack, registered through the nested Type and Serializer singletons. The serializer reads
 * the JSON arrays 'ingredients' and 'container' plus an 'output' object. On the network the same
 * data travels in a fixed order: input count, container count, input ingredients, container
 * ingredients, output. Matching checks only the input ingredients against the first four container
 * slots, and getContainer exposes the container list to callers.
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

public class BrewingRecipe implements Recipe<SimpleContainer> {
    /**
     * Each of these must be found somewhere in slots 0 to 3; their order does not matter.
     */
    private final NonNullList<Ingredient> inputItems;
    /**
     * Kept apart from inputItems and never read by the matching here; it is only serialized and
     * returned by getContainer.
     */
    private final NonNullList<Ingredient> container;
    /**
     * Template result; both result methods return copies, so callers never receive this instance.
     */
    private final ItemStack output;
    private final ResourceLocation id;

    public BrewingRecipe(NonNullList<Ingredient> inputItems, ItemStack output,
                         NonNullList<Ingredient> container,
                         ResourceLocation id) {
        this.inputItems = inputItems;
        this.output = output;
        this.container = container;
        this.id = id;
    }

    /**
     * Each input ingredient passes if any of slots 0 to 3 holds a matching stack, and the recipe
     * matches only if every ingredient passes. One stack can satisfy several equal ingredients,
     * and extra items in other slots do not block a match. For example, inputs [a, b] match with b
     * in slot 0 and a in slot 3. An empty input list matches.
     */
    @Override
    public boolean m_5818_(@NotNull SimpleContainer pContainer, Level pLevel) {
        // When this level check is true, matching is refused before any slot is read.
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
                    // The loop goes on through the remaining ingredients, but once this is false
                    // the result stays false.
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
    public @NotNull NonNullList<Ingredient> getContainer() {
        return this.container;
    }
    @Override
    public @NotNull ItemStack m_5874_(@NotNull SimpleContainer pContainer, @NotNull RegistryAccess pRegistryAccess) {
        return output.m_41777_();
    }

    /**
     * Accepts any size because matching does not use a grid.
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
        return BrewingRecipe.Serializer.INSTANCE;
    }

    @Override
    public @NotNull RecipeType<?> m_6671_() {
        return BrewingRecipe.Type.INSTANCE;
    }

    /**
     * Singleton type marker; its ID string is the same as the path of Serializer.ID.
     */
    public static class Type implements RecipeType<BrewingRecipe> {
        public static final Type INSTANCE = new Type();
        public static final String ID = "brewing_recipe";
    }

    public static class Serializer implements RecipeSerializer<BrewingRecipe> {
        public static final BrewingRecipe.Serializer INSTANCE = new BrewingRecipe.Serializer();
        public static final ResourceLocation ID =
                new ResourceLocation("slavic_delight", "brewing_recipe");

        /**
         * Both lists are sized to their JSON arrays and filled in order, so two ingredients and
         * one container entry give inputs [a, b] and container [c]. Empty arrays give empty lists,
         * and an empty ingredient list makes the recipe match any container.
         */
        @Override
        public BrewingRecipe m_6729_(ResourceLocation pRecipeId, JsonObject pSerializedRecipe) {
            NonNullList<Ingredient> inputs;
            int ingredientCount;
            JsonArray ingredients = GsonHelper.m_13933_(pSerializedRecipe, "ingredients");
            ingredientCount = ingredients.size();
            JsonArray bottles = GsonHelper.m_13933_(pSerializedRecipe, "container");
            int containerCount = bottles.size();
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pSerializedRecipe, "output"));
            // Filled with the empty ingredient until the loops below replace every index.
            NonNullList<Ingredient> container = NonNullList.m_122780_(containerCount, Ingredient.f_43901_);
            inputs = NonNullList.m_122780_(ingredientCount, Ingredient.f_43901_);

            for (int i = 0; i < ingredientCount; i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }
            for (int i = 0; i < containerCount; i++) {
                container.set(i, Ingredient.m_43917_(bottles.get(i)));
            }
            return new BrewingRecipe(inputs, output, container, pRecipeId);
        }

        /**
         * Reads exactly what the writer below emits, in the same order: both counts, then the
         * inputs, then the containers, then the output. Changing the order on either side shifts
         * every later read.
         */
        @Override
        public @Nullable BrewingRecipe m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
            NonNullList<Ingredient> inputs;
            NonNullList<Ingredient> container;


            inputs = NonNullList.m_122780_(pBuffer.readInt(), Ingredient.f_43901_);
            container = NonNullList.m_122780_(pBuffer.readInt(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(pBuffer));
            }
            for (int i = 0; i < container.size(); i++) {
                container.set(i, Ingredient.m_43940_(pBuffer));
            }

            ItemStack output = pBuffer.m_130267_();
            return new BrewingRecipe(inputs, output, container, pRecipeId);
        }

        /**
         * Writes both sizes before any ingredient so the reader can size both lists before reading
         * them.
         */
        @Override
        public void m_6178_(FriendlyByteBuf pBuffer, BrewingRecipe pRecipe) {
            pBuffer.writeInt(pRecipe.inputItems.size());
            pBuffer.writeInt(pRecipe.container.size());
            for (Ingredient ingredient : pRecipe.m_7527_()) {
                ingredient.m_43923_(pBuffer);
            }
            for (Ingredient ingredient : pRecipe.getContainer()) {
                ingredient.m_43923_(pBuffer);
            }


            // The result method ignores its argument and returns a copy of the output, so null can
            // be passed here.
            pBuffer.writeItemStack(pRecipe.m_8043_(null), false);
        }
    }
}
