// Plain stand-in for Minecraft's ItemBlockRenderTypes: water draws translucent, other fluids solid.
package net.minecraft.client.renderer;

import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class ItemBlockRenderTypes {
    public static RenderType m_109287_(FluidState state) {
        return state.m_76152_() == Fluids.f_76193_ ? RenderType.m_110466_() : RenderType.m_110451_();
    }
}
