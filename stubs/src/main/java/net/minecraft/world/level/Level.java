// Stand-in for Minecraft's level (a world), which no registry here serves; the mod only hands it on.
package net.minecraft.world.level;

public class Level {
}
