// Plain stand-in for Minecraft's RenderSystem: keeps the shader, colour and textures last set.
package com.mojang.blaze3d.systems;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static ShaderInstance shader;
    public static float[] shaderColor = {1, 1, 1, 1};
    public static final Map<Integer, ResourceLocation> shaderTextures = new HashMap<>();

    public static void setShader(Supplier<ShaderInstance> supplier) {
        shader = supplier.get();
    }

    public static void setShaderColor(float r, float g, float b, float a) {
        shaderColor = new float[] {r, g, b, a};
    }

    public static void setShaderTexture(int unit, ResourceLocation texture) {
        shaderTextures.put(unit, texture);
    }
}
