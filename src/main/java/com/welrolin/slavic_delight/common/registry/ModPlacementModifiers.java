/*
 * Holds the mod's deferred register for placement modifier types, created from the vanilla key
 * Registries.f_256843_; register attaches it to the mod event bus.
 */
package com.welrolin.slavic_delight.common.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;

public class ModPlacementModifiers {
    public static final DeferredRegister<PlacementModifierType<?>> PLACEMENT_MODIFIERS = DeferredRegister.create(Registries.f_256843_, "slavic_delight");

    public static void register(IEventBus eventBus){
        PLACEMENT_MODIFIERS.register(eventBus);
    }
}
