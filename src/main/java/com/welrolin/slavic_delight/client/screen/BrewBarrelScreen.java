/*
 * Draws the brew barrel's container screen: a background texture centred from the f_ size fields,
 * a title read from the block entity, and a progress arrow whose width comes from f_97732_ while
 * it reports crafting. m_7856_ moves the default label fields aside, so the only title drawn is
 * the one m_7286_ draws itself. m_88315_ places the superclass drawing between m_280273_ and
 * m_280072_.
 */
package com.welrolin.slavic_delight.client.screen;

import com.welrolin.slavic_delight.client.menu.BrewBarrelMenu;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class BrewBarrelScreen extends AbstractContainerScreen<BrewBarrelMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("slavic_delight", "textures/gui/brew_barrel_gui.png");

    public BrewBarrelScreen(BrewBarrelMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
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
        // x and y are half the gap between f_96543_ and f_97726_, and between f_96544_ and
        // f_97727_, truncated by integer division: 321 and 176 give 72.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, f_97726_, f_97727_);
        // The title text is the block entity's m_5446_, drawn in grey 0x404040 with false as the
        // last argument. It sits 20 right and 4 down from f_97735_ and f_97736_, not from x and y.
        guiGraphics.m_280614_(f_96547_, f_97732_.blockEntity.m_5446_(), f_97735_+20, f_97736_+4, 0x404040, false);
        renderProgressArrow(guiGraphics, x, y);
    }

    private void renderProgressArrow(GuiGraphics guiGraphics, int x, int y) {
        // Nothing is drawn while isCrafting is false. Otherwise the arrow is cut from texture
        // column 176, row 0, 8 high and as wide as getScaledProgress returns, at 70,35 from the
        // corner, so it grows to the right as that value rises.
        if(f_97732_.isCrafting()) {
            guiGraphics.m_280218_(TEXTURE, x + 70, y + 35, 176, 0, f_97732_.getScaledProgress(), 8);
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        // m_280273_ runs before the superclass call and m_280072_ after it, so what the first
        // draws lies under the container and what the last draws lies over it.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, delta);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }


}
