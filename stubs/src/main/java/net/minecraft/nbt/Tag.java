// Plain stand-in for Minecraft's NBT Tag: compound and list tags; numbers and strings are kept as values.
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_();

    Tag m_6426_();
}
