// Plain stand-in for Minecraft's BufferBuilder: records each finished vertex (position after the pose, colour, uv, light).
package host.client;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Vector4f;

public class VertexRecorder implements VertexConsumer {
    public record Vertex(float x, float y, float z, int argb, float u, float v, int light) {
    }

    public final List<Vertex> vertices = new ArrayList<>();
    private Vector4f pos = new Vector4f();
    private int argb = -1;
    private float u;
    private float v;
    private int light;

    @Override
    public VertexRecorder m_252986_(Matrix4f pose, float x, float y, float z) {
        pos = pose.transform(new Vector4f(x, y, z, 1));
        return this;
    }

    @Override
    public VertexRecorder m_85950_(float r, float g, float b, float a) {
        return m_193479_(((int) (a * 255) & 255) << 24 | ((int) (r * 255) & 255) << 16 | ((int) (g * 255) & 255) << 8 | (int) (b * 255) & 255);
    }

    @Override
    public VertexRecorder m_193479_(int argb) {
        this.argb = argb;
        return this;
    }

    @Override
    public VertexRecorder m_7421_(float u, float v) {
        this.u = u;
        this.v = v;
        return this;
    }

    @Override
    public VertexRecorder m_85969_(int packedLight) {
        this.light = packedLight;
        return this;
    }

    /**
     * Ignores its arguments, unlike Minecraft's BufferBuilder, which stores them in the vertex
     * being built.
     */
    @Override
    public VertexRecorder m_5601_(float x, float y, float z) {
        return this;
    }

    @Override
    public void m_5752_() {
        vertices.add(new Vertex(pos.x, pos.y, pos.z, argb, u, v, light));
    }
}
