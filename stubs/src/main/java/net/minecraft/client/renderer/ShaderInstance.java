// Plain stand-in for Minecraft's ShaderInstance: a shader handle.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
