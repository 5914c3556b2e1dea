/*
 * Registers a single creative tab. Its icon is the jar item, its title is the translatable key
 * creativetab.slavic_delight_tab, and its contents are the mod's items added in a fixed order. The
 * icon and contents suppliers read ModItems entries, so those items must already be registered by
 * the time the tab is built or shown.
 */
package com.welrolin.slavic_delight.common.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "slavic_delight");

    public static void register(IEventBus eventBus){
        CREATIVE_MODE_TABS.register(eventBus);
    }

    public static final RegistryObject<CreativeModeTab> SLAVIC_DELIGHT_TAB = CREATIVE_MODE_TABS.register("slavic_delight_tab",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.JAR.get()))
                    .m_257941_(Component.m_237115_("creativetab.slavic_delight_tab"))
                    .m_257501_((pParameters, pOutput) -> {
                        // Players see the items in this order. The list holds each of the eleven
                        // items registered in ModItems exactly once, so a new item needs a line
                        // here to show up in the tab.
                        pOutput.m_246326_(ModItems.BREW_BARREL.get());
                        pOutput.m_246326_(ModItems.COOKING_POT.get());
                        pOutput.m_246326_(ModItems.POT_WITH_EAT.get());
                        pOutput.m_246326_(ModItems.JAR.get());
                        pOutput.m_246326_(ModItems.BRINE_JAR.get());
                        pOutput.m_246326_(ModItems.PICKLES_JAR.get());
                        pOutput.m_246326_(ModItems.SAUERKRAUT_JAR.get());
                        pOutput.m_246326_(ModItems.BRINE_BOTTLE.get());
                        pOutput.m_246326_(ModItems.PICKLES.get());
                        pOutput.m_246326_(ModItems.CUCUMBER_SEEDS.get());
                        pOutput.m_246326_(ModItems.RADISH_SEEDS.get());
                    })
                    .m_257652_());
}
