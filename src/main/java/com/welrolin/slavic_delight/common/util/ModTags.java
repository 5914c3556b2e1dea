package com.welrolin.slavic_delight.common.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModTags {
    public static class Blocks {
        /**
         * Blocks that heat a cooking pot placed on them while they give light.
         */
        public static final TagKey<Block> STOVE = BlockTags.create(new ResourceLocation("slavic_delight", "stove"));
    }

    public static class Items {
        /**
         * Barrel ingredients that leave an empty bucket behind.
         */
        public static final TagKey<Item> BUCKET = ItemTags.create(new ResourceLocation("slavic_delight", "bucket"));
        /**
         * Barrel ingredients that leave a glass bottle behind.
         */
        public static final TagKey<Item> BOTTLE = ItemTags.create(new ResourceLocation("slavic_delight", "bottle"));
    }
}
