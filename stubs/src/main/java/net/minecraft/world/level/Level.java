// Plain stand-in for Minecraft's Level: block states, block entities, light, entities, sounds and ticks by position.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements BlockAndTintGetter {
    public final boolean f_46443_;
    private final RecipeManager recipeManager;
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<LightLayer, Map<BlockPos, Integer>> light = new EnumMap<>(LightLayer.class);
    private final List<Entity> entities = new ArrayList<>();
    private final List<Player> players = new ArrayList<>();

    protected Level(RecipeManager recipeManager, boolean isClientSide) {
        this.recipeManager = recipeManager;
        this.f_46443_ = isClientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public RecipeManager m_7465_() {
        return recipeManager;
    }

    public RegistryAccess m_9598_() {
        return registryAccess;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old.equals(state)) {
            return false;
        }
        if (state.m_60795_()) {
            states.remove(pos);
        } else {
            states.put(pos, state);
        }
        if (!f_46443_) {
            old.m_60734_().m_6810_(old, this, pos, state, (flags & 64) != 0);
        } else if (!old.m_60713_(state.m_60734_())) {
            m_46747_(pos);
        }
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = blockEntities.get(pos);
            if (blockEntity == null) {
                blockEntity = entityBlock.m_142194_(pos, state);
                if (blockEntity != null) {
                    m_151523_(blockEntity);
                }
            } else {
                blockEntity.m_155250_(state);
            }
        }
        if ((flags & 1) != 0) {
            // Neighbours are told in enum order (down, up, north, south, west, east); Minecraft
            // tells them west, east, down, up, north, south, and with flag 2 it also sends the
            // change to clients, which never happens here.
            for (Direction direction : Direction.values()) {
                BlockPos neighbor = pos.m_121945_(direction);
                BlockState neighborState = m_8055_(neighbor);
                neighborState.m_60734_().m_6861_(neighborState, this, neighbor, old.m_60734_(), pos, false);
            }
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3 | (isMoving ? 64 : 0));
    }

    public void m_151523_(BlockEntity blockEntity) {
        blockEntity.m_142339_(this);
        // Stored without checking that the block here makes block entities; Minecraft's chunk
        // drops a block entity whose position holds no such block.
        BlockEntity old = blockEntities.put(blockEntity.m_58899_(), blockEntity);
        if (old != null && old != blockEntity) {
            old.m_7651_();
        }
        blockEntity.onLoad();
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity blockEntity = blockEntities.remove(pos);
        if (blockEntity != null) {
            blockEntity.m_7651_();
        }
    }

    @SuppressWarnings("unchecked")
    public void m_46463_() {
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            BlockPos pos = blockEntity.m_58899_();
            BlockState state = m_8055_(pos);
            if (blockEntity.m_58901_() || blockEntities.get(pos) != blockEntity || !(state.m_60734_() instanceof EntityBlock block)) {
                continue;
            }
            BlockEntityTicker<BlockEntity> ticker = block.m_142354_(this, state, (BlockEntityType<BlockEntity>) blockEntity.m_58903_());
            if (ticker != null) {
                ticker.m_155252_(this, pos, state, blockEntity);
            }
        }
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public void m_247517_(Player player, BlockPos pos, SoundEvent sound, SoundSource source) {
        m_5594_(player, pos, sound, source, 1.0F, 1.0F);
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        if (entity instanceof Player player) {
            players.add(player);
        }
        return true;
    }

    public List<Entity> entities() {
        return entities;
    }

    public List<? extends Player> m_6907_() {
        return players;
    }

    public void setBrightness(LightLayer layer, BlockPos pos, int value) {
        light.computeIfAbsent(layer, l -> new HashMap<>()).put(pos, value);
    }

    @Override
    public int m_45517_(LightLayer layer, BlockPos pos) {
        Integer value = light.getOrDefault(layer, Map.of()).get(pos);
        // Light does not spread here: unset block light is only the emission of the block at this
        // position, and unset sky light is 15.
        return value != null ? value : layer == LightLayer.SKY ? 15 : m_7146_(pos);
    }

    public int m_46803_(BlockPos pos) {
        // Sky darkening is not subtracted here, unlike Minecraft.
        return Math.max(m_45517_(LightLayer.SKY, pos), m_45517_(LightLayer.BLOCK, pos));
    }
}
