// Plain stand-in for Minecraft's CropBlock: an age property grown one step at a time by random ticks in the light.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends Block {
    public CropBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(this.m_7959_(), 0));
    }

    protected IntegerProperty m_7959_() {
        return BlockStateProperties.f_61409_;
    }

    public int m_7419_() {
        return 7;
    }

    /**
     * Minecraft's crop gives wheat seeds here by default, not the block itself.
     */
    protected ItemLike m_6404_() {
        return this;
    }

    public int m_52305_(BlockState state) {
        return state.m_61143_(this.m_7959_());
    }

    public BlockState m_52289_(int age) {
        return this.m_49966_().m_61124_(this.m_7959_(), age);
    }

    public boolean m_52307_(BlockState state) {
        return m_52305_(state) >= this.m_7419_();
    }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int age = m_52305_(state);
        // Minecraft scales this chance by a growth speed from the soil and nearby crops; in this
        // stub it is fixed at one in 26.
        if (level.m_46803_(pos) >= 9 && age < this.m_7419_() && random.m_188503_(26) == 0) {
            level.m_7731_(pos, m_52289_(age + 1), 2);
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BlockStateProperties.f_61409_);
    }

    @Override
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        return new ItemStack(this.m_6404_());
    }
}
