/*
 * Each helper works on the level passed to it, so a test keeps its worlds apart by calling level()
 * again for each one. The block tests put their block at POS, at y 64, and its support at the
 * position below, at y 63.
 */
package com.welrolin.slavic_delight;

import host.HostExample;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** What the tests share: the mod loaded once by the host example, fresh levels and players, use, ticks and drops. */
final class Fixture {
    static final BlockPos POS = new BlockPos(0, 64, 0);

    static HostExample.Loaded loaded() {
        try {
            // Checked exceptions from loading become IllegalStateException, so tests can call this
            // without a throws clause.
            return HostExample.load();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static ServerLevel level() {
        // Builds a new ServerLevel on each call from the loaded host level.
        return new ServerLevel(loaded().level().m_7465_());
    }

    static ServerPlayer player(ServerLevel level, ItemStack held) {
        ServerPlayer player = new ServerPlayer(level);
        // The stack goes into the main hand before the player is added to the level.
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        level.m_7967_(player);
        return player;
    }

    static InteractionResult use(Level level, BlockPos pos, Player player) {
        BlockState state = level.m_8055_(pos);
        // Always uses the main hand and hits the top face of pos, through the block's own handler
        // with its current state.
        return state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(Direction.UP, pos));
    }

    static void tick(Level level, int ticks) {
        // A zero or negative count runs no ticks.
        for (int i = 0; i < ticks; i++) {
            level.m_46463_();
        }
    }

    static List<ItemStack> drops(Level level) {
        // Returns the stacks of every item entity in the level, empty ones included.
        return level.entities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_()).toList();
    }
}
