// Plain stand-in for Minecraft's ShapedRecipe: only its stack reader.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipe {
    public static ItemStack m_151274_(JsonObject json) {
        ResourceLocation id = new ResourceLocation(GsonHelper.m_13906_(json, "item"));
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (item == null) {
            throw new JsonSyntaxException("Unknown item '" + id + "'");
        }
        // Counts below 1 and air pass here; Minecraft rejects both with a syntax error.
        return new ItemStack(item, json.has("count") ? GsonHelper.m_13927_(json, "count") : 1);
    }
}
