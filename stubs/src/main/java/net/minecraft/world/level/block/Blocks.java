// Plain stand-in for Minecraft's Blocks: the vanilla blocks the mod, its data and the jobs name.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", BlockBehaviour.Properties.m_284310_().m_60910_(), null);
    public static final Block f_50069_ = register("stone", BlockBehaviour.Properties.m_284310_(), null);
    public static final Block f_50184_ = register("chain", BlockBehaviour.Properties.m_284310_().forceSolidOff(),
            Block.m_49796_(6.5, 0, 6.5, 9.5, 16, 9.5));
    /**
     * Always emits 15 here; Minecraft's campfire does so only while lit.
     */
    public static final Block f_50683_ = register("campfire", BlockBehaviour.Properties.m_284310_().m_60953_(state -> 15),
            Block.m_49796_(0, 0, 0, 16, 7, 16));
    /**
     * Never emits light here; a lit furnace in Minecraft gives 13.
     */
    public static final Block f_50094_ = register("furnace", BlockBehaviour.Properties.m_284310_(), null);
    public static final Block f_50450_ = register("magma_block", BlockBehaviour.Properties.m_284310_().m_60953_(state -> 3), null);

    private static Block register(String id, BlockBehaviour.Properties properties, VoxelShape shape) {
        Block block = shape == null ? new Block(properties) : new Block(properties) {
            @Override
            public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
                return shape;
            }
        };
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        return block;
    }
}
