// Stand-in for the gun mod's shot event, which no registry here serves.
package com.tacz.guns.api.event.common;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.LogicalSide;

public class GunFireEvent {
    private final LivingEntity shooter;
    private final ItemStack gun;
    private final LogicalSide side;

    public GunFireEvent(LivingEntity shooter, ItemStack gun, LogicalSide side) {
        this.shooter = shooter;
        this.gun = gun;
        this.side = side;
    }

    public LogicalSide getLogicalSide() {
        return side;
    }

    public LivingEntity getShooter() {
        return shooter;
    }

    public ItemStack getGunItemStack() {
        return gun;
    }
}
