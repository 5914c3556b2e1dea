/*
 * Declares a container menu with no slots of its own and fixed answers: the stack-moving override
 * returns null and the validity check returns false, whatever the player or index.
 */
package com.welrolin.slavic_delight.client.menu;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class JarMenu extends AbstractContainerMenu {

    public JarMenu(@Nullable MenuType<?> menuType, int pContainerId) {
        super(menuType, pContainerId);
    }
    @Override
    public @NotNull ItemStack m_7648_(@NotNull Player player, int index) {
        return null;
    }
    @Override
    public boolean m_6875_(@NotNull Player player) {
        return false;
    }

}
