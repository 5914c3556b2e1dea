// Plain stand-in for DataFixerUpper's Codec: only the type the mod's empty register names.
package com.mojang.serialization;

public interface Codec<A> {
}
