// Plain stand-in for Minecraft's MultiBufferSource.BufferSource: one vertex recorder per render type.
package host.client;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

public class BufferSource implements MultiBufferSource {
    public final Map<RenderType, VertexRecorder> buffers = new LinkedHashMap<>();

    @Override
    public VertexRecorder m_6299_(RenderType type) {
        return buffers.computeIfAbsent(type, t -> new VertexRecorder());
    }
}
