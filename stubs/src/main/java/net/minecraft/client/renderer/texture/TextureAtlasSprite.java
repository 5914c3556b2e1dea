// Plain stand-in for Minecraft's TextureAtlasSprite: a 16x16 cell of a 1024x1024 atlas, placed by its index.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    private final float u0;
    private final float v0;

    public TextureAtlasSprite(int index) {
        this.u0 = (index % 64) / 64f;
        this.v0 = (index / 64) / 64f;
    }

    public float m_118409_() {
        return u0;
    }

    public float m_118410_() {
        return u0 + 1 / 64f;
    }

    public float m_118411_() {
        return v0;
    }

    public float m_118412_() {
        return v0 + 1 / 64f;
    }
}
