// Plain stand-in for JEI's recipe registration: records the recipes per recipe type, in order.
package host.jei;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeRegistration;

public class RecipeRegistration implements IRecipeRegistration {
    public final Map<RecipeType<?>, List<?>> recipes = new LinkedHashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T> void addRecipes(RecipeType<T> type, List<T> added) {
        ((List<T>) recipes.computeIfAbsent(type, t -> new ArrayList<T>())).addAll(added);
    }
}
