/*
 * Serves as the mod's entry point. The loader constructs this class, and the constructor hands the
 * mod event bus to each registry holder so their entries get registered. It then subscribes the
 * instance to the global Forge bus. All of this happens during construction, before any setup
 * events fire.
 */
package com.welrolin.slavic_delight;

import com.welrolin.slavic_delight.common.registry.ModBiomeFeatures;
import com.welrolin.slavic_delight.common.registry.ModBiomeModifiers;
import com.welrolin.slavic_delight.common.registry.ModBlockEntities;
import com.welrolin.slavic_delight.common.registry.ModBlocks;
import com.welrolin.slavic_delight.common.registry.ModCreativeTabs;
import com.welrolin.slavic_delight.common.registry.ModItems;
import com.welrolin.slavic_delight.common.registry.ModMenuTypes;
import com.welrolin.slavic_delight.common.registry.ModPlacementModifiers;
import com.welrolin.slavic_delight.common.registry.ModRecipes;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("slavic_delight")
public class SlavicDelight
{

    private static final Logger LOGGER = LogManager.getLogger();
    public static final String MOD_ID = "slavic_delight";
    public SlavicDelight()
    {
        // This mod-specific bus is separate from MinecraftForge.EVENT_BUS used below, and the
        // registry holders must be attached to this one while the mod is being constructed.
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBiomeFeatures.register(eventBus);
        ModBiomeModifiers.register(eventBus);
        ModBlockEntities.register(eventBus);
        ModBlocks.register(eventBus);
        ModCreativeTabs.register(eventBus);
        ModItems.register(eventBus);
        ModMenuTypes.register(eventBus);
        ModPlacementModifiers.register(eventBus);
        ModRecipes.register(eventBus);

        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLJavaModLoadingContext event)
    {


    }

}
