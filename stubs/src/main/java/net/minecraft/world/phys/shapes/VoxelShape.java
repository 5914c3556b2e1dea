// Plain stand-in for Minecraft's VoxelShape: one box in block units.
package net.minecraft.world.phys.shapes;

public record VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public double ySize() {
        return maxY - minY;
    }

    public double size() {
        return (maxX - minX + ySize() + maxZ - minZ) / 3.0;
    }
}
