/*
 * Registers seven block entity types under slavic_delight, each pairing a constructor reference
 * with exactly one block from ModBlocks. The types are built inside suppliers, so ModBlocks
 * entries are read only when the registry event runs, after the blocks exist. register must be
 * hooked to the mod event bus for any RegistryObject field here to resolve.
 */
package com.welrolin.slavic_delight.common.registry;

import com.welrolin.slavic_delight.common.block.entity.BrewBarrelEntity;
import com.welrolin.slavic_delight.common.block.entity.BrineJarEntity;
import com.welrolin.slavic_delight.common.block.entity.CookingPotEntity;
import com.welrolin.slavic_delight.common.block.entity.JarEntity;
import com.welrolin.slavic_delight.common.block.entity.PicklesJarEntity;
import com.welrolin.slavic_delight.common.block.entity.PotWithEatEntity;
import com.welrolin.slavic_delight.common.block.entity.SauerkrautJarEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "slavic_delight");

    /**
     * Call this before the registry events fire; until then the RegistryObject fields below hold
     * nothing, and get() on them fails.
     */
    public static void register(IEventBus eventBus){
        BLOCK_ENTITIES.register(eventBus);
    }

    public static final RegistryObject<BlockEntityType<JarEntity>> JAR_ENTITY = BLOCK_ENTITIES.register("jar_entity",
            () -> BlockEntityType.Builder.m_155273_(JarEntity::new, ModBlocks.JAR.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<BrineJarEntity>> BRINE_JAR_ENTITY = BLOCK_ENTITIES.register("brine_jar_entity",
            () -> BlockEntityType.Builder.m_155273_(BrineJarEntity::new, ModBlocks.BRINE_JAR.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<PicklesJarEntity>> PICKLES_JAR_ENTITY = BLOCK_ENTITIES.register("pickles_jar_entity",
            () -> BlockEntityType.Builder.m_155273_(PicklesJarEntity::new, ModBlocks.PICKLES_JAR.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<SauerkrautJarEntity>> SAUERKRAUT_JAR_ENTITY = BLOCK_ENTITIES.register("sauerkraut_jar_entity",
            () -> BlockEntityType.Builder.m_155273_(SauerkrautJarEntity::new, ModBlocks.SAUERKRAUT_JAR.get()).m_58966_(null));
    /**
     * BrewBarrelTest casts whatever sits at the placed barrel's position to BrewBarrelEntity, so
     * the brew_barrel block has to create entities of this type.
     */
    public static final RegistryObject<BlockEntityType<BrewBarrelEntity>> BREW_BARREL_ENTITY = BLOCK_ENTITIES.register("brew_barrel_entity",
            () -> BlockEntityType.Builder.m_155273_(BrewBarrelEntity::new, ModBlocks.BREW_BARREL.get()).m_58966_(null));
    /**
     * CookingPotMenu takes the entity at the pot's position and throws unless it is a
     * CookingPotEntity, so the cooking_pot block must keep creating entities of this type.
     */
    public static final RegistryObject<BlockEntityType<CookingPotEntity>> COOKING_POT_ENTITY = BLOCK_ENTITIES.register("cooking_pot_entity",
            () -> BlockEntityType.Builder.m_155273_(CookingPotEntity::new, ModBlocks.COOKING_POT.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<PotWithEatEntity>> POT_WITH_EAT_ENTITY = BLOCK_ENTITIES.register("pot_with_eat_entity",
            () -> BlockEntityType.Builder.m_155273_(PotWithEatEntity::new, ModBlocks.POT_WITH_EAT.get()).m_58966_(null));
}
