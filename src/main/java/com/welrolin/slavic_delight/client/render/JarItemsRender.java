/*
 * Draws a jar block entity on the client in up to three layers. First comes the jar item model at
 * the block centre, then three stacks from the entity's render slots stacked upward inside it.
 * When the entity reports water, a water surface and four side faces built by hand are added. Item
 * models go through the game's item renderer with light read from the world at the block, while
 * the water quads go straight into a vertex consumer with the packed light handed to the render
 * call. drawQuad turns two corners into four vertices through drawVertex, which applies the
 * current pose matrix, so each quad lands wherever the pose stack currently points.
 */
package com.welrolin.slavic_delight.client.render;

import com.welrolin.slavic_delight.common.block.entity.JarEntity;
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
 * Holds no fields, so everything drawn comes from the entity on each call.
 */
public class JarItemsRender implements BlockEntityRenderer<JarEntity> {
    /**
     * The provider context is taken to match the renderer factory shape but is not stored.
     */
    public JarItemsRender(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(JarEntity pBlockEntity, float pPartialTick, PoseStack pPoseStack,
            @NotNull MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {

        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();

        // The jar model is drawn at the block centre, and the pose is saved before and restored
        // after so that offset does not reach the slot items.
        pPoseStack.m_85836_();
        pPoseStack.m_252880_(0.5F, 0.5F, 0.5F);
        // Objects.requireNonNull throws if the entity has no level, so a level is required before
        // anything is drawn.
        itemRenderer.m_269128_(new ItemStack(ModItems.JAR.get()), ItemDisplayContext.FIXED,
                getLightLevel(Objects.requireNonNull(pBlockEntity.m_58904_()), pBlockEntity.m_58899_()),
                OverlayTexture.f_118083_, pPoseStack, pBuffer, pBlockEntity.m_58904_(), 1);
        pPoseStack.m_85849_();
        // item render
        float y = 0.1F;
        // Exactly three slots, indices 0 to 2, are drawn in order.
        for (int i = 0; i < 3; i++) {
            ItemStack itemStack = pBlockEntity.getRenderStack(i);
            // Once water is reported, the base height switches from 0.1 to 0.5 so the items sit at
            // the water line; the check repeats each pass but yields the same value.
            if (pBlockEntity.hasWater())
                y = 0.5F;

            pPoseStack.m_85836_();

            // Height is base plus i/20: without water 0.1, 0.15, 0.2; with water 0.5, 0.55, 0.6.
            // The cast to float comes before the division, so the fraction is not truncated to
            // zero.
            pPoseStack.m_252880_(0.5f, y + (float) i / 10 / 2, 0.5f);
            // Items are drawn at 35% size and turned 270 degrees about the axis given by
            // Axis.f_252529_.
            pPoseStack.m_85841_(0.35f, 0.35f, 0.35f);
            pPoseStack.m_252781_(Axis.f_252529_.m_252977_(270.0F));
            itemRenderer.m_269128_(itemStack, ItemDisplayContext.FIXED,
                    getLightLevel(pBlockEntity.m_58904_(), pBlockEntity.m_58899_()), OverlayTexture.f_118083_, pPoseStack,
                    pBuffer, pBlockEntity.m_58904_(), 1);
            pPoseStack.m_85849_();
        }

        // water
        if (pBlockEntity.hasWater()) {
            // A fresh 1000-unit water stack is built only to look up water's client texture, state
            // and tint; no amount is read from the entity.
            FluidStack fluidStack = new FluidStack(Fluids.f_76193_, 1000);

            Level level = pBlockEntity.m_58904_();
            // Without a level no tint can be looked up, so the water is skipped.
            if (level == null)
                return;

            BlockPos pos = pBlockEntity.m_58899_();
            IClientFluidTypeExtensions fluidTypeExtensions = IClientFluidTypeExtensions.of(fluidStack.getFluid());
            ResourceLocation stillTexture = fluidTypeExtensions.getStillTexture(fluidStack);
            // Without a still texture there is nothing to sample, so the surface and all walls are
            // skipped, though the items are already drawn.
            if (stillTexture == null)
                return;

            FluidState state = fluidStack.getFluid().m_76145_();
            // The sprite comes from the atlas named by InventoryMenu.f_39692_, and its corner UVs
            // feed every quad below, so the sprite is stretched over each face.
            TextureAtlasSprite sprite = Minecraft.m_91087_().m_91258_(InventoryMenu.f_39692_).apply(stillTexture);
            // Tint is asked of the fluid type at this level and position, so it can vary by
            // location, and goes to every vertex as a packed int colour.
            int tintColor = fluidTypeExtensions.getTintColor(state, level, pos);

            // One vertex consumer, picked by the render type the water state maps to, is shared by
            // the surface and all four walls.
            VertexConsumer builder = pBuffer.m_6299_(ItemBlockRenderTypes.m_109287_(state));

            // With y0 and y1 both 0.5 the vertices are (0.25,0.5,0.25), (0.25,0.5,0.75),
            // (0.75,0.5,0.75), (0.75,0.5,0.25): a flat square over the middle half of the block at
            // half height.
            drawQuad(builder, pPoseStack,
                    0.25f, 0.5f, 0.25f,
                    0.75f, 0.5f, 0.75f,
                    sprite.m_118409_(), sprite.m_118411_(),
                    sprite.m_118410_(), sprite.m_118412_(),
                    pPackedLight, tintColor);

            // stenki (walls)
            pPoseStack.m_85836_();
            // Every wall is the same upright quad, x 0.26 to 0.76 and y 0 to 0.5 at one fixed z. A
            // rotation followed by an offset, which is measured in the turned frame, moves it onto
            // its side.
            pPoseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
            pPoseStack.m_252880_(-1f, 0f, -1.5f); // to center+offset
            drawQuad(builder, pPoseStack,
                    0.26f, 0.0f, 0.76f,
                    0.76f, 0.5f, 0.76f,
                    sprite.m_118409_(), sprite.m_118411_(),
                    sprite.m_118410_(), sprite.m_118412_(),
                    pPackedLight, tintColor);

            // Restoring the pose after each wall keeps its turn and offset from stacking onto the
            // next wall.
            pPoseStack.m_85849_();

            pPoseStack.m_85836_();
            pPoseStack.m_252781_(Axis.f_252436_.m_252977_(90.0F));
            pPoseStack.m_252880_(-1f, 0f, 0f); // to center+offset
            drawQuad(builder, pPoseStack,
                    0.26f, 0.0f, 0.26f,
                    0.76f, 0.5f, 0.26f,
                    sprite.m_118409_(), sprite.m_118411_(),
                    sprite.m_118410_(), sprite.m_118412_(),
                    pPackedLight, tintColor);

            pPoseStack.m_85849_();

            pPoseStack.m_85836_();
            pPoseStack.m_252781_(Axis.f_252392_.m_252977_(90.0F));
            pPoseStack.m_252880_(0f, 0f, -1f); // to center+offset
            drawQuad(builder, pPoseStack,
                    0.26f, 0.0f, 0.26f,
                    0.76f, 0.5f, 0.26f,
                    sprite.m_118409_(), sprite.m_118411_(),
                    sprite.m_118410_(), sprite.m_118412_(),
                    pPackedLight, tintColor);

            pPoseStack.m_85849_();

            pPoseStack.m_85836_();
            // A 0 degree turn leaves this wall unrotated, so only the -0.5 z offset places it.
            pPoseStack.m_252781_(Axis.f_252436_.m_252977_(0.0F));
            pPoseStack.m_252880_(0f, 0f, -0.5f); // to center+offset
            drawQuad(builder, pPoseStack,
                    0.26f, 0.0f, 0.76f,
                    0.76f, 0.5f, 0.76f,
                    sprite.m_118409_(), sprite.m_118411_(),
                    sprite.m_118410_(), sprite.m_118412_(),
                    pPackedLight, tintColor);

            pPoseStack.m_85849_();

        }

    }

    /**
     * The position is multiplied by the current pose matrix, then colour, texture coordinates,
     * light and a normal fixed at (1,0,0) are added before the vertex is ended.
     */
    private static void drawVertex(VertexConsumer builder, PoseStack poseStack,
            float x, float y, float z,
            float u, float v,
            int packedLight, int color) {
        builder.m_252986_(poseStack.m_85850_().m_252922_(), x, y, z)
                .m_193479_(color)
                .m_7421_(u, v).m_85969_(packedLight)
                .m_5601_(1.0f, 0.0f, 0.0f)
                .m_5752_();
    }

    /**
     * Vertices go (x0,y0,z0), (x0,y1,z1), (x1,y1,z1), (x1,y0,z0), with u and v following the same
     * sides, so equal y values give a flat face and equal z values give an upright one. For
     * example, corners (0.26,0,0.76) and (0.76,0.5,0.76) yield (0.26,0,0.76), (0.26,0.5,0.76),
     * (0.76,0.5,0.76), (0.76,0,0.76).
     */
    private static void drawQuad(VertexConsumer builder, PoseStack poseStack,
            float x0, float y0, float z0,
            float x1, float y1, float z1,
            float u0, float v0,
            float u1, float v1,
            int packedLight, int color) {
        drawVertex(builder, poseStack, x0, y0, z0, u0, v0, packedLight, color);
        drawVertex(builder, poseStack, x0, y1, z1, u0, v1, packedLight, color);
        drawVertex(builder, poseStack, x1, y1, z1, u1, v1, packedLight, color);
        drawVertex(builder, poseStack, x1, y0, z0, u1, v0, packedLight, color);
    }

    /**
     * Reads block light and sky light at the position and packs them into the single int the item
     * renderer takes.
     */
    private int getLightLevel(Level level, BlockPos pos) {
        int bLight = level.m_45517_(LightLayer.BLOCK, pos);
        int sLight = level.m_45517_(LightLayer.SKY, pos);
        return LightTexture.m_109885_(bLight, sLight);
    }

}
