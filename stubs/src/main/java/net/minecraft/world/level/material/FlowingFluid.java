// Plain stand-in for Minecraft's FlowingFluid: a fluid that can flow.
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {
}
