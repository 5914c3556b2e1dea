// Plain stand-in for Minecraft's RandomSource.
package net.minecraft.util;

public interface RandomSource {
    int m_188503_(int bound);
}
