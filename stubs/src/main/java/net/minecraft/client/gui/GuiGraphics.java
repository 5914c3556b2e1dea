// Plain stand-in for Minecraft's GuiGraphics: records each blit and string.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    }

    public record Text(Component text, int x, int y, int color, boolean shadow) {
    }

    public final List<Blit> blits = new ArrayList<>();
    public final List<Text> strings = new ArrayList<>();

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        blits.add(new Blit(texture, x, y, u, v, width, height));
    }

    /**
     * Records only and returns nothing, where Minecraft's version returns an int.
     */
    public void m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        strings.add(new Text(text, x, y, color, shadow));
    }
}
