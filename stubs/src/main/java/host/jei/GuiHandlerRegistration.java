// Plain stand-in for JEI's GUI handler registration: records the recipe click areas.
package host.jei;

import java.util.ArrayList;
import java.util.List;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

/**
 * Only records each area; in JEI, clicking it shows the recipes.
 */
public class GuiHandlerRegistration implements IGuiHandlerRegistration {
    public record ClickArea(Class<?> screen, int x, int y, int width, int height, List<RecipeType<?>> types) {
    }

    public final List<ClickArea> clickAreas = new ArrayList<>();

    @Override
    public void addRecipeClickArea(Class<? extends AbstractContainerScreen<?>> screen, int x, int y, int width, int height,
            RecipeType<?>... types) {
        clickAreas.add(new ClickArea(screen, x, y, width, height, List.of(types)));
    }
}
