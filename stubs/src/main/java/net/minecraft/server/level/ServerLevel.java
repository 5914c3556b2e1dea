// Plain stand-in for Minecraft's ServerLevel: the server side of the level, whose tick also sends each player's open menu data.
package net.minecraft.server.level;

import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(RecipeManager recipeManager) {
        super(recipeManager, false);
    }

    @Override
    public void m_46463_() {
        super.m_46463_();
        m_6907_().stream().filter(player -> player.f_36096_ != null).forEach(player -> player.f_36096_.m_38946_());
    }
}
