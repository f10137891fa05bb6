/*
 * Reports whether a gun item's muzzle attachment counts as a silencer, judged only by whether its
 * attachment id contains the text "silencer".
 */
package com.lannolio.util;

import com.tacz.guns.api.DefaultAssets;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.api.item.attachment.AttachmentType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class SilencerDetector {

    public static boolean hasSilencer(ItemStack gunItem) {
        final IGun iGun = IGun.getIGunOrNull(gunItem);
        if (iGun == null) return false;
        ResourceLocation attachmentId = iGun.getAttachmentId(gunItem, AttachmentType.MUZZLE);
        // A missing muzzle id or the library's empty-attachment id yields false, so an empty
        // muzzle slot is never mistaken for a silencer.
        if (attachmentId == null || DefaultAssets.isEmptyAttachmentId(attachmentId)) return false;
        // 检查配件是否为消音器
        return attachmentId.m_135815_().contains("silencer");
    }
}
