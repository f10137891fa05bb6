// Stand-in for the gun mod's gun type, which no registry here serves (an interface there, one
// class here): a stack's item is a gun when it is an IGun, which knows what each slot has fitted.
package com.tacz.guns.api.item;

import com.tacz.guns.api.DefaultAssets;
import com.tacz.guns.api.item.attachment.AttachmentType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import java.util.Map;

public class IGun {
    private final Map<AttachmentType, ResourceLocation> attachments;

    public IGun(Map<AttachmentType, ResourceLocation> attachments) {
        this.attachments = attachments;
    }

    public static IGun getIGunOrNull(ItemStack stack) {
        return stack.m_41720_() instanceof IGun gun ? gun : null;
    }

    public ResourceLocation getAttachmentId(ItemStack gun, AttachmentType type) {
        return attachments.getOrDefault(type, DefaultAssets.EMPTY_ATTACHMENT_ID);
    }
}
