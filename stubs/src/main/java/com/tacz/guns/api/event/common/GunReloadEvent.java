// Stand-in for the gun mod's reload event, which no registry here serves.
package com.tacz.guns.api.event.common;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fml.LogicalSide;

public class GunReloadEvent {
    private final LivingEntity entity;
    private final LogicalSide side;

    public GunReloadEvent(LivingEntity entity, LogicalSide side) {
        this.entity = entity;
        this.side = side;
    }

    public LogicalSide getLogicalSide() {
        return side;
    }

    public LivingEntity getEntity() {
        return entity;
    }
}
