// Plain stand-in for Forge's NetworkHooks: opens the provider's menu for the server player and, as the client would on the
// packet, builds the client menu from the sent position, which the server menu's data is sent to, and shows the screen bound
// to its menu type.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    private static int nextContainerId;

    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        int containerId = ++nextContainerId;
        player.f_36096_ = provider.m_7208_(containerId, player.m_150109_(), player);
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraData.m_130064_(pos);
        openClientScreen(player.f_36096_.m_6772_(), containerId, player, provider, extraData);
    }

    private static <T extends AbstractContainerMenu> void openClientScreen(MenuType<T> type, int containerId, ServerPlayer player,
            MenuProvider provider, FriendlyByteBuf extraData) {
        T menu = type.create(containerId, player.m_150109_(), extraData);
        player.f_36096_.clientMenu = menu;
        Minecraft.m_91087_().f_91080_ = MenuScreens.m_96199_(type).m_96214_(menu, player.m_150109_(), provider.m_5446_());
    }
}
