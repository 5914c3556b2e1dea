/*
 * Registers the mod's eleven items: items for the barrel, both pots and the four jars, a drinkable
 * brine bottle, plain pickles, and two seed items that place crop blocks. The suppliers call get()
 * on ModBlocks entries, so the blocks must be registered before these run. The creative tab, the
 * JEI category and the tests read these entries.
 */
package com.welrolin.slavic_delight.common.registry;

import com.welrolin.slavic_delight.common.item.BlockFoodItem;
import com.welrolin.slavic_delight.common.item.DrinkableItem;
import com.welrolin.slavic_delight.common.item.JarItem;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.Items;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "slavic_delight");

    public static void register(IEventBus eventBus){
        ITEMS.register(eventBus);
    }

    /**
     * Each block item shares its block's id, so a recipe result turns back into its block through
     * Block.m_49814_.
     */
    public static final RegistryObject<Item> BREW_BARREL = ITEMS.register("brew_barrel",
            () -> new BlockItem(ModBlocks.BREW_BARREL.get(), new Item.Properties()));
    public static final RegistryObject<Item> COOKING_POT = ITEMS.register("cooking_pot",
            () -> new BlockItem(ModBlocks.COOKING_POT.get(), new Item.Properties()));
    /**
     * The food pot uses BlockFoodItem instead of BlockItem, but it is still bound to its block.
     */
    public static final RegistryObject<Item> POT_WITH_EAT = ITEMS.register("pot_with_eat",
            () -> new BlockFoodItem(ModBlocks.POT_WITH_EAT.get(), new Item.Properties()));

    /**
     * All four jars share JarItem, each bound to its own jar block; JAR also supplies the creative
     * tab's icon.
     */
    public static final RegistryObject<Item> JAR = ITEMS.register("jar",
            () -> new JarItem(ModBlocks.JAR.get(), new Item.Properties()));
    public static final RegistryObject<Item> BRINE_JAR = ITEMS.register("brine_jar",
            () -> new JarItem(ModBlocks.BRINE_JAR.get(), new Item.Properties()));
    public static final RegistryObject<Item> PICKLES_JAR = ITEMS.register("pickles_jar",
            () -> new JarItem(ModBlocks.PICKLES_JAR.get(), new Item.Properties()));
    public static final RegistryObject<Item> SAUERKRAUT_JAR = ITEMS.register("sauerkraut_jar",
            () -> new JarItem(ModBlocks.SAUERKRAUT_JAR.get(), new Item.Properties()));

    /**
     * The glass bottle comes back through the crafting remainder once the drink is finished.
     */
    public static final RegistryObject<Item> BRINE_BOTTLE = ITEMS.register("brine_bottle",
            () -> new DrinkableItem(new Item.Properties()
                    .m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.2f).m_38767_())
                    .m_41495_(Items.f_42590_).m_41487_(16)));
    /**
     * Pickles are a plain Item with food properties and no crafting remainder, so unlike the brine
     * bottle nothing comes back when they are eaten. The barrel tests use them as a side stack
     * that yields no bottle.
     */
    public static final RegistryObject<Item> PICKLES = ITEMS.register("pickles",
            () -> new Item(new Item.Properties()
                    .m_41489_(new FoodProperties.Builder().m_38760_(3).m_38758_(0.4f).m_38767_())));

    /**
     * The seeds are ItemNameBlockItem instances registered under seed ids, so unlike the block
     * items above they do not share their crop block's id.
     */
    public static final RegistryObject<Item> CUCUMBER_SEEDS = ITEMS.register("cucumber_seeds",
            () -> new ItemNameBlockItem(ModBlocks.CUCUMBER_CROP.get(), new Item.Properties()));
    public static final RegistryObject<Item> RADISH_SEEDS = ITEMS.register("radish_seeds",
            () -> new ItemNameBlockItem(ModBlocks.RADISH_CROP.get(), new Item.Properties()));
}
