// Plain stand-in for JEI's RecipeIngredientRole: what a slot is for.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole {
    INPUT, OUTPUT, CATALYST
}
