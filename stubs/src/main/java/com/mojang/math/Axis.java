// Plain stand-in for Minecraft's Axis: rotations about the X and Y axes as JOML quaternions.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
    Axis f_252529_ = degrees -> new Quaternionf().rotationX(degrees * ((float) Math.PI / 180f));
    Axis f_252436_ = degrees -> new Quaternionf().rotationY(degrees * ((float) Math.PI / 180f));
    Axis f_252392_ = degrees -> new Quaternionf().rotationY(-degrees * ((float) Math.PI / 180f));

    Quaternionf m_252977_(float degrees);
}
