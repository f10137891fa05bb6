// Stand-in for the zombie-awareness mod, which no registry here serves: prints each sound it is
// handed and keeps it in HEARD, where mobs would come to it in the game.
package com.corosus.zombieawareness;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;

import java.util.ArrayList;
import java.util.List;

public class ZAUtil {
    public record Heard(SoundEvent sound, double x, double y, double z, float volume, float pitch) {
    }

    public static final List<Heard> HEARD = new ArrayList<>();

    public static void hookSoundEvent(SoundEvent sound, Level level, double x, double y, double z, float volume, float pitch) {
        Heard heard = new Heard(sound, x, y, z, volume, pitch);
        HEARD.add(heard);
        System.out.println("ZAUtil heard " + heard);
    }
}
