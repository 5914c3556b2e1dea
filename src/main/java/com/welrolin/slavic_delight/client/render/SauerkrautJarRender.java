/*
 * Draws only the sauerkraut jar item model at the block centre for a SauerkrautJarEntity, lit by
 * the block and sky light read from the world at its position; no liquid or contents are drawn.
 */
package com.welrolin.slavic_delight.client.render;

import com.welrolin.slavic_delight.common.block.entity.SauerkrautJarEntity;
import com.welrolin.slavic_delight.common.registry.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no state, so each frame is drawn from just the entity's level and position.
 */
public class SauerkrautJarRender implements BlockEntityRenderer<SauerkrautJarEntity> {
    /**
     * The provider context is accepted but not kept.
     */
    public SauerkrautJarRender(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(SauerkrautJarEntity pBlockEntity, float pPartialTick, PoseStack pPoseStack,
            @NotNull MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {

        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();

        // The half-block offset is wrapped between save and restore so it does not leak into
        // whatever the caller draws next with the same pose stack.
        pPoseStack.m_85836_();
        pPoseStack.m_252880_(0.5F, 0.5F, 0.5F);
        // Objects.requireNonNull throws if the entity has no level, so it must sit in one before
        // it is rendered.
        itemRenderer.m_269128_(new ItemStack(ModItems.SAUERKRAUT_JAR.get()), ItemDisplayContext.FIXED,
                getLightLevel(Objects.requireNonNull(pBlockEntity.m_58904_()), pBlockEntity.m_58899_()),
                OverlayTexture.f_118083_, pPoseStack, pBuffer, pBlockEntity.m_58904_(), 1);
        pPoseStack.m_85849_();

    }

    /**
     * Combines block light and sky light at the position into the single packed int the item
     * renderer expects.
     */
    private int getLightLevel(Level level, BlockPos pos) {
        int bLight = level.m_45517_(LightLayer.BLOCK, pos);
        int sLight = level.m_45517_(LightLayer.SKY, pos);
        return LightTexture.m_109885_(bLight, sLight);
    }

}
