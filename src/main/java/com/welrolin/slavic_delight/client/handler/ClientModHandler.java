/*
 * Binds client screens to menu types once the client finishes setting up. The class is picked up
 * through its subscriber annotation on the mod bus, only on the client. Its single handler maps
 * each of the two menu types from ModMenuTypes to a constructor of the matching screen.
 */
package com.welrolin.slavic_delight.client.handler;

import com.welrolin.slavic_delight.SlavicDelight;
import com.welrolin.slavic_delight.client.menu.BrewBarrelMenu;
import com.welrolin.slavic_delight.client.menu.CookingPotMenu;
import com.welrolin.slavic_delight.client.screen.BrewBarrelScreen;
import com.welrolin.slavic_delight.client.screen.CookingPotScreen;
import com.welrolin.slavic_delight.common.registry.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = SlavicDelight.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModHandler {

    @SubscribeEvent
    public static void clientSetup(final FMLClientSetupEvent event) {
        // The bindings are queued to run on the main thread, because setup events may be
        // dispatched on parallel worker threads.
        event.enqueueWork(() -> {
            // Each menu type gets its screen factory.
            MenuScreens.<BrewBarrelMenu, BrewBarrelScreen>m_96206_(ModMenuTypes.BREW_BARREL_MENU.get(),
                    ((menu, inventory, title) -> new BrewBarrelScreen(menu, inventory, title)));
            MenuScreens.<CookingPotMenu, CookingPotScreen>m_96206_(ModMenuTypes.COOKING_POT_MENU.get(),
                    ((menu, inventory, title) -> new CookingPotScreen(menu, inventory, title)));
        });
    }

}
