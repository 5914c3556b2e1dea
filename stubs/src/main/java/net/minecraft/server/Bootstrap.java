// Plain stand-in for Minecraft's Bootstrap: registers the vanilla blocks and items.
package net.minecraft.server;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap {
    public static void m_135870_() {
        Blocks.f_50016_.getClass();
        Items.f_41852_.getClass();
    }
}
