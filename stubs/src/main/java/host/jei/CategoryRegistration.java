// Plain stand-in for JEI's recipe category registration: records the categories.
package host.jei;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCategoryRegistration;

public class CategoryRegistration implements IRecipeCategoryRegistration {
    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    private final GuiHelper guiHelper = new GuiHelper();

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... added) {
        // Keeps a second category with an already added recipe type, which JEI rejects with an
        // exception.
        categories.addAll(Arrays.asList(added));
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return () -> guiHelper;
    }
}
