// Plain stand-in for Forge's ForgeRegistries: the registries the mod fills, in the order the host fires them.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;
import net.minecraftforge.common.world.BiomeModifier;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = create("block");
    public static final IForgeRegistry<Item> ITEMS = create("item");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = create("block_entity_type");
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = create("menu");
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = create("recipe_serializer");
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new ForgeRegistry<>(Registries.f_279569_);
    public static final IForgeRegistry<Feature<?>> FEATURES = create("worldgen/feature");
    public static final IForgeRegistry<PlacementModifierType<?>> PLACEMENT_MODIFIER_TYPES = new ForgeRegistry<>(Registries.f_256843_);
    public static final IForgeRegistry<Codec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS = new ForgeRegistry<>(Keys.BIOME_MODIFIER_SERIALIZERS);

    private static <V> IForgeRegistry<V> create(String name) {
        return new ForgeRegistry<>(ResourceKey.m_135788_(new ResourceLocation(name)));
    }

    /**
     * The order is that of the field initialisers above, since each ForgeRegistry constructor adds
     * itself to BY_KEY, not Forge's own firing order; the list is a fresh copy.
     */
    public static List<IForgeRegistry<?>> inOrder() {
        return new ArrayList<>(ForgeRegistry.BY_KEY.values());
    }

    public static final class Keys {
        public static final ResourceKey<Registry<Codec<? extends BiomeModifier>>> BIOME_MODIFIER_SERIALIZERS =
                ResourceKey.m_135788_(new ResourceLocation("forge", "biome_modifier_serializers"));
    }
}
