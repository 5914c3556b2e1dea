// Plain stand-in for Forge's NetworkHooks: opens the provider's menu for the server player.
package net.minecraftforge.network;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public class NetworkHooks {
    private static int nextContainerId;

    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        player.f_36096_ = provider.m_7208_(++nextContainerId, player.m_150109_(), player);
    }
}
