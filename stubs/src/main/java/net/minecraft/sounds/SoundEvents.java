// Plain stand-in for Minecraft's SoundEvents: the sounds the mod plays (the two f_271... names are kept as ids).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11911_ = new SoundEvent(new ResourceLocation("entity.generic.drink"));
    public static final SoundEvent f_11912_ = new SoundEvent(new ResourceLocation("entity.generic.eat"));
    public static final SoundEvent f_11983_ = new SoundEvent(new ResourceLocation("block.glass.break"));
    public static final SoundEvent f_271175_ = new SoundEvent(new ResourceLocation("f_271175_"));
    public static final SoundEvent f_271337_ = new SoundEvent(new ResourceLocation("f_271337_"));
}
