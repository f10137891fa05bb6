// Stand-in for Minecraft's sound list, which no registry here serves; each sound is named after
// its field.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_12443_ = new SoundEvent("f_12443_");
    public static final SoundEvent f_11913_ = new SoundEvent("f_11913_");
    public static final SoundEvent f_11745_ = new SoundEvent("f_11745_");
}
