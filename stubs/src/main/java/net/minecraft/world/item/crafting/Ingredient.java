// Plain stand-in for Minecraft's Ingredient: items or item tags, read from JSON and the network.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of(), List.of());
    private final List<Item> items;
    private final List<ResourceLocation> tags;

    private Ingredient(List<Item> items, List<ResourceLocation> tags) {
        this.items = items;
        this.tags = tags;
    }

    public static Ingredient m_43917_(JsonElement json) {
        List<Item> items = new ArrayList<>();
        List<ResourceLocation> tags = new ArrayList<>();
        // An empty array gives the empty ingredient here, where Minecraft throws a syntax error;
        // an entry naming both a tag and an item counts as the tag here but is rejected there.
        for (JsonElement element : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            JsonObject value = element.getAsJsonObject();
            if (value.has("tag")) {
                tags.add(new ResourceLocation(value.get("tag").getAsString()));
            } else {
                ResourceLocation id = new ResourceLocation(value.get("item").getAsString());
                Item item = ForgeRegistries.ITEMS.getValue(id);
                if (item == null) {
                    throw new JsonSyntaxException("Unknown item '" + id + "'");
                }
                items.add(item);
            }
        }
        return new Ingredient(items, tags);
    }

    public static Ingredient m_43940_(FriendlyByteBuf buffer) {
        List<Item> items = new ArrayList<>();
        // Uses a fixed four-byte count and keeps only each item; Minecraft reads a var-int count
        // and keeps whole stacks.
        for (int i = buffer.readInt(); i > 0; i--) {
            items.add(buffer.m_130267_().m_41720_());
        }
        return new Ingredient(items, List.of());
    }

    public void m_43923_(FriendlyByteBuf buffer) {
        ItemStack[] stacks = m_43908_();
        buffer.writeInt(stacks.length);
        for (ItemStack stack : stacks) {
            buffer.writeItemStack(stack, true);
        }
    }

    public ItemStack[] m_43908_() {
        List<ItemStack> stacks = new ArrayList<>();
        items.forEach(item -> stacks.add(new ItemStack(item)));
        for (ResourceLocation tag : tags) {
            ItemTags.create(tag).members().forEach(id -> stacks.add(new ItemStack(ForgeRegistries.ITEMS.getValue(id))));
        }
        return stacks.toArray(ItemStack[]::new);
    }

    public boolean m_43947_() {
        return items.isEmpty() && tags.isEmpty();
    }

    @Override
    public boolean test(ItemStack stack) {
        if (m_43947_()) {
            return stack.m_41619_();
        }
        for (ItemStack candidate : m_43908_()) {
            if (!candidate.m_41619_() && stack.m_150930_(candidate.m_41720_())) {
                return true;
            }
        }
        return false;
    }
}
