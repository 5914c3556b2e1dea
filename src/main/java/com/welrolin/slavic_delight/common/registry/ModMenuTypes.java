/*
 * Queues two menu types under the slavic_delight namespace in a Forge deferred register, which
 * adds them to the game's menu registry once register hands it the mod event bus. Each
 * RegistryObject field resolves to its menu type only after that registration has run.
 */
package com.welrolin.slavic_delight.common.registry;

import com.welrolin.slavic_delight.client.menu.BrewBarrelMenu;
import com.welrolin.slavic_delight.client.menu.CookingPotMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    /**
     * A single register for the menu type registry, shared by both entries below.
     */
    public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "slavic_delight");

    /**
     * Must run on the mod event bus before registry events fire; loading this class also queues
     * the two menu types below.
     */
    public static void register(IEventBus eventBus){
        MENU_TYPES.register(eventBus);
    }

    /**
     * IForgeMenuType.create wraps a constructor that also takes a network buffer, so the client
     * can rebuild the menu from extra data sent when the server opens it.
     */
    public static final RegistryObject<MenuType<BrewBarrelMenu>> BREW_BARREL_MENU = MENU_TYPES.register(
            "brew_barrel_menu", () -> IForgeMenuType.create(BrewBarrelMenu::new));
    /**
     * The full key is slavic_delight:cooking_pot_menu, and renaming the id changes that key.
     */
    public static final RegistryObject<MenuType<CookingPotMenu>> COOKING_POT_MENU = MENU_TYPES.register(
            "cooking_pot_menu", () -> IForgeMenuType.create(CookingPotMenu::new));
}
