// Stand-in for Minecraft's living entity, which no registry here serves: a position in a level and
// what it holds in its main hand.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity {
    private final Level level;
    private final double x, y, z;
    private ItemStack mainHand = new ItemStack(null);

    public LivingEntity(Level level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setMainHand(ItemStack stack) {
        mainHand = stack;
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }
}
