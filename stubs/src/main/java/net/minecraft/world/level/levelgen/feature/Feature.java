// Plain stand-in for Minecraft's Feature: only the type the mod's empty feature register names.
package net.minecraft.world.level.levelgen.feature;

public abstract class Feature<FC> {
}
