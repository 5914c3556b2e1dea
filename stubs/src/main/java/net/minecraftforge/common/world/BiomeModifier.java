// Plain stand-in for Forge's BiomeModifier: only the type the mod's empty register names.
package net.minecraftforge.common.world;

public interface BiomeModifier {
}
