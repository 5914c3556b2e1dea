/*
 * Draws the jar's container screen as one centred background from the same cooking_pot_gui.png
 * file the cooking pot screen uses. It adds no overlay, title or tooltip pass of its own. m_7856_
 * sets the default label fields to 10000 after the superclass call, and m_88315_ runs m_280273_
 * before the superclass drawing.
 */
package com.welrolin.slavic_delight.client.screen;

import com.welrolin.slavic_delight.client.menu.JarMenu;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

public class JarScreen extends AbstractContainerScreen<JarMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("slavic_delight", "textures/gui/cooking_pot_gui.png");
    public JarScreen(JarMenu jarMenu, Inventory inventory, Component component) {
        super(jarMenu, inventory, component);
    }

    @Override
    protected void m_7856_(){
        super.m_7856_();
        // Move the default labels off-screen to hide them
        this.f_97731_ = 10000;
        this.f_97729_ = 10000;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        // The centring is the same as in the other screens: for example, a 320 gap field and a 176
        // size field give an x of 72.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, f_97726_, f_97727_);

    }

    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // Only m_280273_ is paired with the superclass call here; there is no m_280072_ call after
        // it.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);
    }
}
