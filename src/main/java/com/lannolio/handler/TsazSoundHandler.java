/*
 * Turns TaCZ gun fire and reload events into ZombieAwareness sound events at the shooter's
 * position. Both handlers act only on the logical server and only once ZAUtil has been found.
 * Detection runs in the static initializer and is retried at the end of each server tick until it
 * succeeds. Each handler is throttled by its own static timestamp, shared by all shooters, and
 * honours the per-item sound flag from SoundAttractionConfig. Firing picks one of three calls:
 * jammed, silenced with reduction on, or plain gunfire.
 */
package com.lannolio.handler;

import com.corosus.zombieawareness.ZAUtil;
import com.tacz.guns.api.event.common.GunFireEvent;
import com.tacz.guns.api.event.common.GunReloadEvent;
import com.lannolio.Tsaz;
import com.lannolio.command.SoundAttractionConfig;
import com.lannolio.util.SilencerDetector;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Tsaz.MOD_ID)
public class TsazSoundHandler {
    
    /**
     * Once true it is never reset, because the tick retry only runs while it is false.
     */
    private static boolean zombieAwarenessDetected = false;
    /**
     * Wall-clock milliseconds of the last call that reached ZombieAwareness. Starting at 0 lets
     * the first event through.
     */
    private static long lastGunFireTime = 0;
    private static long lastReloadTime = 0;
    /**
     * A fire event is dropped if it comes within 500 ms of the last accepted one. For example,
     * last at 10000 and new at 10400 gives 400 < 500, so it is skipped. Reloads use 1000 ms the
     * same way.
     */
    private static final long MIN_FIRE_INTERVAL = 500;
    private static final long MIN_RELOAD_INTERVAL = 1000;
    
    static {
        checkZombieAwareness();
    }
    
    private static void checkZombieAwareness() {
        try {
            // Success sets the flag and logs. Only ClassNotFoundException is caught, so an absent
            // class leaves the flag false for the tick handler to retry.
            Class.forName("com.corosus.zombieawareness.ZAUtil");
            zombieAwarenessDetected = true;
            Tsaz.LOGGER.info("ZombieAwareness mod detected, gun sounds will attract mobs");
        } catch (ClassNotFoundException e) {
            zombieAwarenessDetected = false;
            Tsaz.LOGGER.info("ZombieAwareness mod not installed, sound attraction disabled");
        }
    }
    
    @SubscribeEvent
    public static void onGunFire(GunFireEvent event) {
        if (!zombieAwarenessDetected) {
            return;
        }
        
        // Client-side events stop here, so only the server-side event leads to a call.
        if (event.getLogicalSide().isClient()) {
            return;
        }
        
        long currentTime = System.currentTimeMillis();
        // The window is shared by every shooter: a shot from anyone within 500 ms of the last
        // accepted shot from anyone is ignored.
        if (currentTime - lastGunFireTime < MIN_FIRE_INTERVAL) {
            return;
        }
        
        LivingEntity shooter = event.getShooter();
        if (shooter == null) {
            return;
        }
        
        ItemStack gunItem = event.getGunItemStack();
        if (!SoundAttractionConfig.isSoundAttractionEnabled(gunItem)) {
            return;
        }
        
        Level level = shooter.m_9236_();
        Vec3 position = new Vec3(shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_());
        
        try {
            boolean isJammed = false;
            // Jam state comes from a boolean "TerrazJammed" key on the gun's tag. A missing tag or
            // key counts as not jammed.
            if (gunItem.m_41782_() && gunItem.m_41783_().m_128441_("TerrazJammed")) {
                isJammed = gunItem.m_41783_().m_128471_("TerrazJammed");
            }
            
            // A jammed gun takes this branch even when silenced, so jam state outranks the
            // silencer check.
            if (isJammed) {
                ZAUtil.hookSoundEvent(SoundEvents.f_12443_, level, position.f_82479_, position.f_82480_, position.f_82481_, 1.0f, 0.5f);
                Tsaz.LOGGER.debug("Jam sound attracting mobs");
            } else {
                boolean hasSilencer = SilencerDetector.hasSilencer(gunItem);
                boolean silencerReduction = SoundAttractionConfig.isSilencerReductionEnabled(gunItem);
                
                // The reduced call needs both a silencer and the flag. A silencer with reduction
                // off, or no silencer at all, falls through to the f_11913_ call with 12.0f.
                if (hasSilencer && silencerReduction) {
                    ZAUtil.hookSoundEvent(SoundEvents.f_12443_, level, position.f_82479_, position.f_82480_, position.f_82481_, 1.5f, 1.0f);
                    Tsaz.LOGGER.debug("Silenced gunfire - reduced sound attracting mobs");
                } else {
                    ZAUtil.hookSoundEvent(SoundEvents.f_11913_, level, position.f_82479_, position.f_82480_, position.f_82481_, 12.0f, 1.0f);
                    Tsaz.LOGGER.debug("Gunfire sound attracting mobs");
                }
            }
            
            // This is set only after a call returns, so a thrown exception leaves the window
            // unchanged and the next shot tries again.
            lastGunFireTime = currentTime;
            
        } catch (Exception e) {
            // The exception is logged and not rethrown, so it does not propagate out of the event
            // handler.
            Tsaz.LOGGER.error("Failed to call ZombieAwareness", e);
        }
    }
    
    @SubscribeEvent
    public static void onGunReload(GunReloadEvent event) {
        if (!zombieAwarenessDetected) {
            return;
        }
        
        if (event.getLogicalSide().isClient()) {
            return;
        }
        
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastReloadTime < MIN_RELOAD_INTERVAL) {
            return;
        }
        
        LivingEntity shooter = event.getEntity();
        if (shooter == null) {
            return;
        }
        
        // Unlike firing, the stack is not taken from the event but from shooter.m_21205_(), so the
        // flag checked is that stack's.
        ItemStack gunItem = shooter.m_21205_();
        if (!SoundAttractionConfig.isSoundAttractionEnabled(gunItem)) {
            return;
        }
        
        Level level = shooter.m_9236_();
        Vec3 position = new Vec3(shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_());
        
        try {
            // Reloads never check jam or silencer state. Every accepted reload makes the same
            // f_11745_ call with 1.5f and 1.0f.
            ZAUtil.hookSoundEvent(SoundEvents.f_11745_, level, position.f_82479_, position.f_82480_, position.f_82481_, 1.5f, 1.0f);
            Tsaz.LOGGER.debug("Reload sound attracting mobs");
            lastReloadTime = currentTime;
            
        } catch (Exception e) {
            Tsaz.LOGGER.error("Failed to call ZombieAwareness", e);
        }
    }
    
    // Keeps retrying detection until ZombieAwareness is found
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // This runs only in the END phase and only while undetected, so after detection each tick
        // costs just this check.
        if (event.phase == TickEvent.Phase.END && !zombieAwarenessDetected) {
            checkZombieAwareness();
        }
    }
}
