/*
 * Holds the mod's deferred register for world-generation features under slavic_delight; register
 * attaches it to the mod event bus so that any queued entries get created.
 */
package com.welrolin.slavic_delight.common.registry;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBiomeFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, "slavic_delight");

    public static void register(IEventBus eventBus){
        FEATURES.register(eventBus);
    }
}
