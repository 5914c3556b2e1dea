// Plain stand-in for Minecraft's RegistryAccess: the level hands one out; the mod's recipes ignore it.
package net.minecraft.core;

public class RegistryAccess {
}
