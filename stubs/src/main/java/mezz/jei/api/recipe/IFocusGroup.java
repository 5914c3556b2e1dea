// Plain stand-in for JEI's IFocusGroup: what the player looks up.
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
