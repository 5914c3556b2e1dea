// Plain stand-in for JEI's GuiHelper: returns drawables that record what they show.
package host.jei;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.IIngredientType;
import net.minecraft.resources.ResourceLocation;

public class GuiHelper implements IGuiHelper {
    public record Drawable(ResourceLocation texture, int u, int v, int width, int height) implements IDrawable {
    }

    public record IngredientDrawable(Object ingredient) implements IDrawable {
    }

    @Override
    public Drawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
        return new Drawable(texture, u, v, width, height);
    }

    @Override
    public <V> IngredientDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
        // Ignores the ingredient type, which JEI uses to pick how to draw the ingredient.
        return new IngredientDrawable(ingredient);
    }
}
