// Plain stand-in for Forge's IClientFluidTypeExtensions: a fluid's still texture and tint (water's default biome colour).
package net.minecraftforge.client.extensions.common;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;

public interface IClientFluidTypeExtensions {
    IClientFluidTypeExtensions DEFAULT = new IClientFluidTypeExtensions() {
    };
    IClientFluidTypeExtensions WATER = new IClientFluidTypeExtensions() {
        @Override
        public ResourceLocation getStillTexture(FluidStack stack) {
            return new ResourceLocation("minecraft", "block/water_still");
        }

        @Override
        public int getTintColor(FluidState state, BlockAndTintGetter getter, BlockPos pos) {
            return 0xFF3F76E4;
        }
    };

    static IClientFluidTypeExtensions of(Fluid fluid) {
        // Forge takes these from the fluid's type; in this stub only this one fluid gets the
        // textured set and all others get the default.
        return fluid == Fluids.f_76193_ ? WATER : DEFAULT;
    }

    default ResourceLocation getStillTexture(FluidStack stack) {
        return null;
    }

    default int getTintColor(FluidState state, BlockAndTintGetter getter, BlockPos pos) {
        return 0xFFFFFFFF;
    }
}
