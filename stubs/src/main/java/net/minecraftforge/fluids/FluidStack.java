// Plain stand-in for Forge's FluidStack: an amount of one fluid.
package net.minecraftforge.fluids;

import net.minecraft.world.level.material.Fluid;

public class FluidStack {
    private final Fluid fluid;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
    }

    public Fluid getFluid() {
        return fluid;
    }
}
