/*
 * Stores two per-item boolean flags, sound attraction and silencer reduction, in the item stack's
 * CompoundTag under fixed keys. A flag reads true when the stack has no tag or the key is absent.
 * Readers never create a tag. Writers first attach an empty CompoundTag when m_41782_ is false,
 * then put the boolean, so a later read on the same stack sees the written value.
 */
package com.lannolio.command;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class SoundAttractionConfig {
    
    /**
     * These key names are what persist on items, so renaming them would make existing items fall
     * back to the defaults.
     */
    private static final String SOUND_ATTRACTION_TAG = "TsazSoundAttractionEnabled";
    private static final String SILENCER_REDUCTION_TAG = "TsazSilencerReductionEnabled";
    /**
     * Both defaults are true, so an untouched gun attracts mobs and, once silenced, uses the
     * reduced call in TsazSoundHandler.
     */
    private static final boolean DEFAULT_ENABLED = true;
    private static final boolean DEFAULT_SILENCER_REDUCTION = true;
    
    public static boolean isSoundAttractionEnabled(ItemStack itemStack) {
        if (!itemStack.m_41782_()) {
            return DEFAULT_ENABLED;
        }
        
        // The tag is fetched only after the m_41782_ check, never for a stack on which that check
        // is false.
        CompoundTag tag = itemStack.m_41783_();
        if (!tag.m_128441_(SOUND_ATTRACTION_TAG)) {
            return DEFAULT_ENABLED;
        }
        
        return tag.m_128471_(SOUND_ATTRACTION_TAG);
    }
    
    public static void setSoundAttractionEnabled(ItemStack itemStack, boolean enabled) {
        if (!itemStack.m_41782_()) {
            // An existing tag is reused, keeping its other keys; a fresh empty tag is attached
            // only when none exists.
            itemStack.m_41751_(new CompoundTag());
        }
        
        CompoundTag tag = itemStack.m_41783_();
        tag.m_128379_(SOUND_ATTRACTION_TAG, enabled);
    }
    
    public static boolean isSilencerReductionEnabled(ItemStack itemStack) {
        if (!itemStack.m_41782_()) {
            return DEFAULT_SILENCER_REDUCTION;
        }
        
        CompoundTag tag = itemStack.m_41783_();
        if (!tag.m_128441_(SILENCER_REDUCTION_TAG)) {
            return DEFAULT_SILENCER_REDUCTION;
        }
        
        return tag.m_128471_(SILENCER_REDUCTION_TAG);
    }
    
    public static void setSilencerReductionEnabled(ItemStack itemStack, boolean enabled) {
        if (!itemStack.m_41782_()) {
            itemStack.m_41751_(new CompoundTag());
        }
        
        CompoundTag tag = itemStack.m_41783_();
        tag.m_128379_(SILENCER_REDUCTION_TAG, enabled);
    }
}
