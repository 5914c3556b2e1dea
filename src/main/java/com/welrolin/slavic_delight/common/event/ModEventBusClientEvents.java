/*
 * Registers, on the mod event bus and on the client only, the renderers that draw the jar block
 * entities.
 */
package com.welrolin.slavic_delight.common.event;

import com.welrolin.slavic_delight.client.render.BrineJarRender;
import com.welrolin.slavic_delight.client.render.JarItemsRender;
import com.welrolin.slavic_delight.client.render.PicklesJarRender;
import com.welrolin.slavic_delight.client.render.SauerkrautJarRender;
import com.welrolin.slavic_delight.common.registry.ModBlockEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "slavic_delight", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModEventBusClientEvents {

    /**
     * Each call pairs one block entity type from ModBlockEntities with its renderer's constructor.
     * The registry entries must already be filled when this event fires, since get() is called on
     * each of them.
     */
    @SubscribeEvent
    public static void registerBER(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ModBlockEntities.JAR_ENTITY.get(), JarItemsRender::new);
        event.registerBlockEntityRenderer(ModBlockEntities.PICKLES_JAR_ENTITY.get(), PicklesJarRender::new);
        event.registerBlockEntityRenderer(ModBlockEntities.SAUERKRAUT_JAR_ENTITY.get(), SauerkrautJarRender::new);
        event.registerBlockEntityRenderer(ModBlockEntities.BRINE_JAR_ENTITY.get(), BrineJarRender::new);
    }
}
