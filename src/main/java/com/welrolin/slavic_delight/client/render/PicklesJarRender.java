/*
 * Draws a pickles jar on the client as the jar item model at the block centre plus a liquid body
 * that is shown whenever the level and texture are present: a top surface at height 0.6 and four
 * side faces. The faces use water's still sprite but are coloured with one fixed RGB value instead
 * of the fluid's tint. The item model uses light read from the world at the block, while the
 * liquid quads use the packed light passed in. drawQuad expands two corners into four vertices
 * through drawVertex, which transforms each one by the current pose, so the walls are placed by
 * turning and moving the pose stack around each call.
 */
package com.welrolin.slavic_delight.client.render;

import com.welrolin.slavic_delight.common.block.entity.PicklesJarEntity;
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

/**
 * Only the entity's level and position are read.
 */
public class PicklesJarRender implements BlockEntityRenderer<PicklesJarEntity> {
    public PicklesJarRender(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(PicklesJarEntity pBlockEntity, float pPartialTick, PoseStack pPoseStack,
            @NotNull MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {

        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();

        pPoseStack.m_85836_();
        pPoseStack.m_252880_(0.5F, 0.5F, 0.5F);
        // Objects.requireNonNull throws if the entity has no level, so a level is needed before
        // anything is drawn.
        itemRenderer.m_269128_(new ItemStack(ModItems.PICKLES_JAR.get()), ItemDisplayContext.FIXED,
                getLightLevel(Objects.requireNonNull(pBlockEntity.m_58904_()), pBlockEntity.m_58899_()),
                OverlayTexture.f_118083_, pPoseStack, pBuffer, pBlockEntity.m_58904_(), 1);
        pPoseStack.m_85849_();

        // water
        FluidStack fluidStack = new FluidStack(Fluids.f_76193_, 1000);

        // Only water is looked up here, for its texture and render type; nothing about the liquid
        // is read from the entity, so its height stays fixed.
        Level level = pBlockEntity.m_58904_();
        if (level == null)
            return;

        BlockPos pos = pBlockEntity.m_58899_();
        IClientFluidTypeExtensions fluidTypeExtensions = IClientFluidTypeExtensions.of(fluidStack.getFluid());
        ResourceLocation stillTexture = fluidTypeExtensions.getStillTexture(fluidStack);
        // A missing still texture skips every liquid quad but leaves the jar model already drawn.
        if (stillTexture == null)
            return;

        FluidState state = fluidStack.getFluid().m_76145_();
        // The sprite's corner UVs are reused by every quad, so each face shows the whole sprite
        // stretched across it.
        TextureAtlasSprite sprite = Minecraft.m_91087_().m_91258_(InventoryMenu.f_39692_).apply(stillTexture);

        // fixed brine color instead of the fluid tint
        int color = 12966756;
        // The packed colour is split by shifting: bits 16 to 23 give red, 8 to 15 green and 0 to 7
        // blue. Each byte is then divided by 255 to fall in the 0 to 1 range of the float colour
        // call.
        float red = ((color >> 16) & 0xFF) / 255f;
        float green = ((color >> 8) & 0xFF) / 255f;
        float blue = (color & 0xFF) / 255f;

        // The render type follows the water fluid state even though the colour is replaced.
        VertexConsumer builder = pBuffer.m_6299_(ItemBlockRenderTypes.m_109287_(state));

        // With both heights at 0.6 the corners are (0.25,0.6,0.25), (0.25,0.6,0.75),
        // (0.75,0.6,0.75), (0.75,0.6,0.25): a flat square over the middle half of the block.
        drawQuad(builder, pPoseStack,
                0.25f, 0.6f, 0.25f,
                0.75f, 0.6f, 0.75f,
                sprite.m_118409_(), sprite.m_118411_(),
                sprite.m_118410_(), sprite.m_118412_(),
                pPackedLight, red, green, blue);

        // stenki (walls)
        pPoseStack.m_85836_();
        // Every wall is the same upright quad, x 0.26 to 0.76 and y 0 to 0.6 at one fixed z. The
        // rotation and the following offset, measured in the turned frame, move it onto one side.
        pPoseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        pPoseStack.m_252880_(-1f, 0f, -1.5f); // to center+offset
        drawQuad(builder, pPoseStack,
                0.26f, 0.0f, 0.76f,
                0.76f, 0.6f, 0.76f,
                sprite.m_118409_(), sprite.m_118411_(),
                sprite.m_118410_(), sprite.m_118412_(),
                pPackedLight, red, green, blue);

        // Restoring the pose after each wall keeps its turn and offset from stacking onto the
        // next.
        pPoseStack.m_85849_();

        pPoseStack.m_85836_();
        pPoseStack.m_252781_(Axis.f_252436_.m_252977_(90.0F));
        pPoseStack.m_252880_(-1f, 0f, 0f); // to center+offset
        drawQuad(builder, pPoseStack,
                0.26f, 0.0f, 0.26f,
                0.76f, 0.6f, 0.26f,
                sprite.m_118409_(), sprite.m_118411_(),
                sprite.m_118410_(), sprite.m_118412_(),
                pPackedLight, red, green, blue);
        pPoseStack.m_85849_();

        pPoseStack.m_85836_();
        pPoseStack.m_252781_(Axis.f_252392_.m_252977_(90.0F));
        pPoseStack.m_252880_(0f, 0f, -1f); // to center+offset
        drawQuad(builder, pPoseStack,
                0.26f, 0.0f, 0.26f,
                0.76f, 0.6f, 0.26f,
                sprite.m_118409_(), sprite.m_118411_(),
                sprite.m_118410_(), sprite.m_118412_(),
                pPackedLight, red, green, blue);
        pPoseStack.m_85849_();

        pPoseStack.m_85836_();
        // With a 0 degree turn only the -0.5 z offset places this wall.
        pPoseStack.m_252781_(Axis.f_252436_.m_252977_(0.0F));
        pPoseStack.m_252880_(0f, 0f, -0.5f); // to center+offset
        drawQuad(builder, pPoseStack,
                0.26f, 0.0f, 0.76f,
                0.76f, 0.6f, 0.76f,
                sprite.m_118409_(), sprite.m_118411_(),
                sprite.m_118410_(), sprite.m_118412_(),
                pPackedLight, red, green, blue);

        pPoseStack.m_85849_();

    }

    /**
     * The position is transformed by the current pose matrix, then the float colour, texture
     * coordinates, packed light and a normal fixed at (1,0,0) are added and the vertex is ended.
     * The three colour channels arrive already scaled to 0 to 1.
     */
    private static void drawVertex(VertexConsumer builder, PoseStack poseStack,
            float x, float y, float z,
            float u, float v,
            int packedLight, float r, float g, float b) {
        builder.m_252986_(poseStack.m_85850_().m_252922_(), x, y, z)
                .m_85950_(r, g, b, 2)
                .m_7421_(u, v).m_85969_(packedLight)
                .m_5601_(1.0f, 0.0f, 0.0f)
                .m_5752_();
    }

    /**
     * Vertices go (x0,y0,z0), (x0,y1,z1), (x1,y1,z1), (x1,y0,z0), with u0/v0 and u1/v1 following
     * the same sides, so equal y values give a flat face and equal z values an upright one.
     */
    private static void drawQuad(VertexConsumer builder, PoseStack poseStack,
            float x0, float y0, float z0,
            float x1, float y1, float z1,
            float u0, float v0,
            float u1, float v1,
            int packedLight, float r, float g, float b) {
        drawVertex(builder, poseStack, x0, y0, z0, u0, v0, packedLight, r, g, b);
        drawVertex(builder, poseStack, x0, y1, z1, u0, v1, packedLight, r, g, b);
        drawVertex(builder, poseStack, x1, y1, z1, u1, v1, packedLight, r, g, b);
        drawVertex(builder, poseStack, x1, y0, z0, u1, v0, packedLight, r, g, b);
    }

    /**
     * Packs block light and sky light at the position into the one int the item renderer takes.
     */
    private int getLightLevel(Level level, BlockPos pos) {
        int bLight = level.m_45517_(LightLayer.BLOCK, pos);
        int sLight = level.m_45517_(LightLayer.SKY, pos);
        return LightTexture.m_109885_(bLight, sLight);
    }

}
