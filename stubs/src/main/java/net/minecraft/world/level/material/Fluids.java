// Plain stand-in for Minecraft's Fluids: the vanilla water.
package net.minecraft.world.level.material;

public class Fluids {
    public static final FlowingFluid f_76193_ = new FlowingFluid();
}
