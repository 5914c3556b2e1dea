/*
 * Registers three recipe serializers under slavic_delight so that recipe data files naming these
 * type ids are parsed into brewing, jar and cooking pot recipes. The fields are queued when the
 * class loads, and register must receive the mod event bus for them to be added.
 */
package com.welrolin.slavic_delight.common.registry;

import com.welrolin.slavic_delight.common.recipe.BrewingRecipe;
import com.welrolin.slavic_delight.common.recipe.CookingPotRecipe;
import com.welrolin.slavic_delight.common.recipe.JarRecipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "slavic_delight");

    /**
     * Call this once, on the mod event bus, before registry events fire.
     */
    public static void register(IEventBus eventBus){
        SERIALIZERS.register(eventBus);
    }

    /**
     * Each supplier hands back an existing singleton rather than building a new serializer.
     */
    public static final RegistryObject<RecipeSerializer<BrewingRecipe>> BREWING =
            SERIALIZERS.register("brewing_recipe", () -> BrewingRecipe.Serializer.INSTANCE);
    /**
     * Recipe files use the id jar_recipe, not the field name.
     */
    public static final RegistryObject<RecipeSerializer<JarRecipe>> PICKLING =
            SERIALIZERS.register("jar_recipe", () -> JarRecipe.Serializer.INSTANCE);
    public static final RegistryObject<RecipeSerializer<CookingPotRecipe>> COOKING =
            SERIALIZERS.register("cooking_recipe", () -> CookingPotRecipe.Serializer.INSTANCE);
}
