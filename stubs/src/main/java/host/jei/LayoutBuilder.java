// Plain stand-in for JEI's recipe layout builder: records each slot's role, place and stacks.
package host.jei;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.recipe.RecipeIngredientRole;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Only records slots; JEI draws them and lets players look up their ingredients.
 */
public class LayoutBuilder implements IRecipeLayoutBuilder {
    public final List<SlotBuilder> slots = new ArrayList<>();

    @Override
    public SlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
        SlotBuilder slot = new SlotBuilder(role, x, y);
        slots.add(slot);
        return slot;
    }

    public static class SlotBuilder implements IRecipeSlotBuilder {
        public final RecipeIngredientRole role;
        public final int x;
        public final int y;
        public final List<ItemStack> stacks = new ArrayList<>();

        SlotBuilder(RecipeIngredientRole role, int x, int y) {
            this.role = role;
            this.x = x;
            this.y = y;
        }

        @Override
        public SlotBuilder addIngredients(Ingredient ingredient) {
            stacks.addAll(Arrays.asList(ingredient.m_43908_()));
            return this;
        }

        @Override
        public SlotBuilder addItemStack(ItemStack stack) {
            stacks.add(stack);
            return this;
        }
    }
}
