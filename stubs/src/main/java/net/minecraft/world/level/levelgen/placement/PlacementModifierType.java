// Plain stand-in for Minecraft's PlacementModifierType: only the type the mod's empty register names.
package net.minecraft.world.level.levelgen.placement;

public interface PlacementModifierType<P> {
}
