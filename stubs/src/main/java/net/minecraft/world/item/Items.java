// Plain stand-in for Minecraft's Items: the vanilla items that the mod's code and data name.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = register("air", 64);
    public static final Item f_42446_ = register("bucket", 16);
    public static final Item f_42447_ = register("water_bucket", 1);
    public static final Item f_42590_ = register("glass_bottle", 64);
    public static final Item f_42787_ = register("honey_bottle", 16);

    static {
        // Milk bucket and potion stack to 64 here, but only to 1 in Minecraft.
        for (String id : new String[] {"sugar", "beetroot", "carrot", "potato", "milk_bucket", "potion"}) {
            register(id, 64);
        }
    }

    private static Item register(String id, int maxStackSize) {
        Item item = new Item(new Item.Properties().m_41487_(maxStackSize));
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}
