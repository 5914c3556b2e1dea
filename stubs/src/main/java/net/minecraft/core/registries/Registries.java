// Plain stand-in for Minecraft's Registries: the keys of the registries that the mod and host use.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;

public class Registries {
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = ResourceKey.m_135788_(new ResourceLocation("creative_mode_tab"));
    public static final ResourceKey<Registry<PlacementModifierType<?>>> f_256843_ = ResourceKey.m_135788_(new ResourceLocation("worldgen/placement_modifier_type"));
}
