// Plain stand-in for Minecraft's Font: a handle that screens pass to GuiGraphics.
package net.minecraft.client.gui;

public class Font {
}
