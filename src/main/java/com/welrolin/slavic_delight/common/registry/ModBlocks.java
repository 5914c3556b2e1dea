/*
 * Registers nine blocks under slavic_delight: the brew barrel, two pots, four jars and two crops.
 * Each block is built lazily in its supplier from a fresh properties chain, so register must be
 * hooked to the mod event bus before any entry is read. ModBlockEntities, ModItems and
 * CookingPotMenu all call get() on these entries.
 */
package com.welrolin.slavic_delight.common.registry;

import com.welrolin.slavic_delight.common.block.custom.BrewBarrelBlock;
import com.welrolin.slavic_delight.common.block.custom.BrineJarBlock;
import com.welrolin.slavic_delight.common.block.custom.CookingPotBlock;
import com.welrolin.slavic_delight.common.block.custom.CucumberCropBlock;
import com.welrolin.slavic_delight.common.block.custom.JarBlock;
import com.welrolin.slavic_delight.common.block.custom.PicklesJarBlock;
import com.welrolin.slavic_delight.common.block.custom.PotWithEatBlock;
import com.welrolin.slavic_delight.common.block.custom.RadishCropBlock;
import com.welrolin.slavic_delight.common.block.custom.SauerkrautJarBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "slavic_delight");

    public static void register(IEventBus eventBus){
        BLOCKS.register(eventBus);
    }

    /**
     * The barrel passes 2.5f to m_60978_, against 1.0f for the pots and 0.3f for the jars, and
     * unlike them it does not call m_60955_.
     */
    public static final RegistryObject<Block> BREW_BARREL = BLOCKS.register("brew_barrel",
            () -> new BrewBarrelBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2.5f)));
    /**
     * CookingPotMenu hands this block and the entity's position to m_38889_, so its validity check
     * is tied to this exact block.
     */
    public static final RegistryObject<Block> COOKING_POT = BLOCKS.register("cooking_pot",
            () -> new CookingPotBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1.0f).m_60955_()));
    /**
     * ModItems gives this block a BlockFoodItem instead of a plain BlockItem; the two trailing
     * arguments go straight to PotWithEatBlock.
     */
    public static final RegistryObject<Block> POT_WITH_EAT = BLOCKS.register("pot_with_eat",
            () -> new PotWithEatBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1.0f).m_60955_(), 6, 0.6f));

    /**
     * Through its item, this block is the creative tab's icon, and as an ItemStack it is also the
     * JEI jar category's icon.
     */
    public static final RegistryObject<Block> JAR = BLOCKS.register("jar",
            () -> new JarBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.3f).m_60955_()));
    public static final RegistryObject<Block> BRINE_JAR = BLOCKS.register("brine_jar",
            () -> new BrineJarBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.3f).m_60955_()));
    public static final RegistryObject<Block> PICKLES_JAR = BLOCKS.register("pickles_jar",
            () -> new PicklesJarBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.3f).m_60955_()));
    public static final RegistryObject<Block> SAUERKRAUT_JAR = BLOCKS.register("sauerkraut_jar",
            () -> new SauerkrautJarBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.3f).m_60955_()));

    /**
     * Both crops use their own properties chain. Their items are the seeds in ModItems, which are
     * registered under ids different from these blocks.
     */
    public static final RegistryObject<Block> CUCUMBER_CROP = BLOCKS.register("cucumber_crop",
            () -> new CucumberCropBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60977_().m_60966_()));
    public static final RegistryObject<Block> RADISH_CROP = BLOCKS.register("radish_crop",
            () -> new RadishCropBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60977_().m_60966_()));
}
