/*
 * Holds the mod's deferred register for biome modifier serializer codecs, created from Forge's
 * registry key rather than a registry object; register attaches it to the mod event bus.
 */
package com.welrolin.slavic_delight.common.registry;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBiomeModifiers {
    public static final DeferredRegister<Codec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS = DeferredRegister.create(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, "slavic_delight");

    public static void register(IEventBus eventBus){
        BIOME_MODIFIER_SERIALIZERS.register(eventBus);
    }
}
