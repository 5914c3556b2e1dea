// Plain stand-in for Minecraft's Screen: size, font, init and render.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public final void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_7856_();
    }

    protected void m_7856_() {
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    /**
     * Empty in this stub, where Minecraft's version fills the screen background.
     */
    public void m_280273_(GuiGraphics graphics) {
    }

    /**
     * Reads the stub's held-key set, not the window's key state as Minecraft does.
     */
    public static boolean m_96638_() {
        var keys = Minecraft.m_91087_().heldKeys;
        return keys.contains(340) || keys.contains(344);
    }
}
