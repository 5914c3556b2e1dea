/*
 * Draws a brine jar block entity each frame in two passes. First comes a jar item model centred in
 * the block and lit by the light at the jar's position. Then comes a box of tinted still-water
 * texture whose height follows the entity's bottle count. The box is a top quad plus four side
 * quads: drawQuad emits four vertices through drawVertex, and each side reuses a vertical quad
 * placed by its own pose push, rotation, translation and pop.
 */
package com.welrolin.slavic_delight.client.render;

import com.welrolin.slavic_delight.common.block.entity.BrineJarEntity;
import com.welrolin.slavic_delight.common.registry.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidStack;

import org.jetbrains.annotations.NotNull;

public class BrineJarRender implements BlockEntityRenderer<BrineJarEntity> {

    public BrineJarRender(BlockEntityRendererProvider.Context context) {

    }

    @Override
    public void m_6922_(BrineJarEntity blockEntity, float partialTick, PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight, int packedOverlay) {
        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();
        // The push/pop pair keeps the centring translation from shifting the fluid quads drawn
        // afterwards.
        poseStack.m_85836_();
        poseStack.m_252880_(0.5f, 0.5f, 0.5f);
        // Light is computed from the level here rather than taken from packedLight, which the
        // fluid quads use instead.
        itemRenderer.m_269128_(new ItemStack(ModItems.JAR.get()), ItemDisplayContext.FIXED, getLightLevel(
                        Objects.requireNonNull(blockEntity.m_58904_()), blockEntity.m_58899_())
                , OverlayTexture.f_118083_, poseStack, buffer, blockEntity.m_58904_(), 1);
        poseStack.m_85849_();

        // The fluid is fixed as water. Only its still texture and render type are taken from it,
        // and its colour is replaced by the tint below.
        FluidStack fluidStack = new FluidStack(Fluids.f_76193_, 1000);

        Level level = blockEntity.m_58904_();
        if (level == null) {
            return;
        }

        // Each bottle raises the surface by 0.2, so 3 bottles put it at y 0.6 and 5 reach the top
        // of the block.
        float y = 0.2f;
        float bottles = blockEntity.getBottles();
        BlockPos pos = blockEntity.m_58899_();
        // Get Fluid Textures

        IClientFluidTypeExtensions fluidTypeExtensions = IClientFluidTypeExtensions.of(fluidStack.getFluid());
        ResourceLocation stillTexture = fluidTypeExtensions.getStillTexture(fluidStack);
        if (stillTexture == null) {
            return;
        }
        FluidState state = fluidStack.getFluid().m_76145_();
        // The still-water sprite is resolved from a texture atlas so that its UV bounds can map
        // the texture onto every quad.
        TextureAtlasSprite sprite = Minecraft.m_91087_().m_91258_(InventoryMenu.f_39692_)
                .apply(stillTexture);

        int waterColor = 0xC5DB64;
        // Channels are extracted by shift and mask, then divided by 255: 0xC5 = 197 gives r of
        // about 0.773, 0xDB = 219 gives g of about 0.859, and 0x64 = 100 gives b of about 0.392.
        float r = (float) ((waterColor >> 16) & 0xFF) / 255;
        float g = (float) ((waterColor >> 8) & 0xFF) / 255;
        float b = (float) (waterColor & 0xFF) / 255;

        /* Top */
        VertexConsumer builder = buffer.m_6299_(ItemBlockRenderTypes.m_109287_(state));
        // Both corners share the same y, so this quad is the flat surface spanning 0.25-0.75 on x
        // and z.
        drawQuad(builder, poseStack, 0.25f, y*bottles, 0.25f, 0.75f, y*bottles, 0.75f,
                sprite.m_118409_(), sprite.m_118411_(), sprite.m_118410_(), sprite.m_118412_(), packedLight, r, g, b);

        // Transformation
        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180));
        poseStack.m_252880_(-1.0f, 0.0f, -1.5f);
        // Side quads run from y 0 up to the surface at a fixed z. The rotation and translation
        // before each call move that face to a different side of the jar.
        drawQuad(builder, poseStack, 0.26f, 0f, 0.76f, 0.76f, y * bottles, 0.76f,
                sprite.m_118409_(), sprite.m_118411_(), sprite.m_118410_(), sprite.m_118412_(), packedLight, r, g, b);
        poseStack.m_85849_();

        // Transformation
        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252436_.m_252977_(90));
        poseStack.m_252880_(-1.0f, 0.0f, 0.0f);
        drawQuad(builder, poseStack, 0.26f, 0f, 0.26f, 0.76f, y * bottles, 0.26f,
                sprite.m_118409_(), sprite.m_118411_(), sprite.m_118410_(), sprite.m_118412_(), packedLight, r, g, b);
        poseStack.m_85849_();

        // Transformation
        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252392_.m_252977_(90));
        poseStack.m_252880_(0.0f, 0.0f, -1.0f);
        drawQuad(builder, poseStack, 0.26f, 0f, 0.26f, 0.76f, y * bottles, 0.26f,
                sprite.m_118409_(), sprite.m_118411_(), sprite.m_118410_(), sprite.m_118412_(), packedLight, r, g, b);
        poseStack.m_85849_();

        // Transformation
        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252436_.m_252977_(0));
        poseStack.m_252880_(0.0f, 0.0f, -0.5f);
        drawQuad(builder, poseStack, 0.26f, 0f, 0.76f, 0.76f, y * bottles, 0.76f,
                sprite.m_118409_(), sprite.m_118411_(), sprite.m_118410_(), sprite.m_118412_(), packedLight, r, g, b);
        poseStack.m_85849_();
    }
    private static void drawVertex(VertexConsumer builder, PoseStack poseStack,
                                   float x, float y, float z, float u, float v, int packedLight, float r, float g, float b) {
        // Each vertex is transformed by the current pose matrix, so the translations and rotations
        // pushed in the render method decide where it lands.
        builder.m_252986_(poseStack.m_85850_().m_252922_(), x, y, z).m_85950_(r, g, b, 2f)
                .m_7421_(u, v).m_85969_(packedLight).m_5601_(1, 0, 0)
                .m_5752_();
    }
    // Helper method to draw a quad
    private static void drawQuad(VertexConsumer builder, PoseStack poseStack,
                                 float x0, float y0, float z0, float x1, float y1, float z1,
                                 float u0, float v0, float u1, float v1, int packedLight, float r, float g, float b) {
        // Vertices go around the quad in order: start, up to y1, across to x1, back down to y0,
        // with UV corners paired to match. Equal z0 and z1 make the quad vertical, and equal y0
        // and y1 make it flat.
        drawVertex(builder, poseStack, x0, y0, z0, u0, v0, packedLight, r, g, b);
        drawVertex(builder, poseStack, x0, y1, z1, u0, v1, packedLight, r, g, b);
        drawVertex(builder, poseStack, x1, y1, z1, u1, v1, packedLight, r, g, b);
        drawVertex(builder, poseStack, x1, y0, z0, u1, v0, packedLight, r, g, b);
    }
    private int getLightLevel(Level level, BlockPos pos) {
        // Block light and sky light are read separately and packed into the single int that the
        // item renderer expects.
        int bLight = level.m_45517_(LightLayer.BLOCK, pos);
        int sLight = level.m_45517_(LightLayer.SKY, pos);
        return LightTexture.m_109885_(bLight, sLight);
    }
}
