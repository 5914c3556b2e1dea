/*
 * Draws the cooking pot's container screen from one texture, centred the same way as the brew
 * barrel screen. It overlays a 17 by 15 heat marker whenever the pot's block entity reports
 * isHeated. Labels are pushed aside in m_7856_, and m_88315_ draws m_280273_, then the superclass,
 * then m_280072_, in that order.
 */
package com.welrolin.slavic_delight.client.screen;

import com.welrolin.slavic_delight.client.menu.CookingPotMenu;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

public class CookingPotScreen extends AbstractContainerScreen<CookingPotMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("slavic_delight", "textures/gui/cooking_pot_gui.png");

    public CookingPotScreen(CookingPotMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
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
        // Integer division truncates, so an odd gap loses half a pixel: 301 minus 176 is 125,
        // which halves to 62.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, f_97726_, f_97727_);
        renderHeated(guiGraphics, x, y);
    }

    private void renderHeated(GuiGraphics guiGraphics, int x, int y) {
        // No heat state is kept in the screen. isHeated is read again on each call, so the marker
        // appears or vanishes on the next call after the block entity changes.
        if(f_97732_.blockEntity.isHeated()) {
            // The marker is copied from texture column 176, row 0 and placed 80 right and 62 down
            // from the centred corner.
            guiGraphics.m_280218_(TEXTURE, x + 80, y + 62, 176, 0, 17, 15);
        }
    }

    private boolean isMouseOverArea(int mouseX, int mouseY) {
        return mouseX >= 50
                && mouseX <= 100
                && mouseY >= 50
                && mouseY <= 100;
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // The order matters for layering: m_280273_ output lies under the superclass drawing and
        // m_280072_ output lies over it.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }


}
