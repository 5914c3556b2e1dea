// Plain stand-in for Minecraft's ServerLevel: the server side of the level.
package net.minecraft.server.level;

import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(RecipeManager recipeManager) {
        super(recipeManager, false);
    }
}
