// Plain stand-in for Minecraft's TagKey: a named tag whose member ids the host loads from data.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(String registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<ResourceLocation>> MEMBERS = new HashMap<>();

    public static void bind(TagKey<?> key, Set<ResourceLocation> members) {
        MEMBERS.computeIfAbsent(key, k -> new HashSet<>()).addAll(members);
    }

    public boolean contains(ResourceLocation id) {
        return MEMBERS.getOrDefault(this, Set.of()).contains(id);
    }

    public Set<ResourceLocation> members() {
        return MEMBERS.getOrDefault(this, Set.of());
    }
}
