// Stand-in for the gun mod's default ids, which no registry here serves.
package com.tacz.guns.api;

import net.minecraft.resources.ResourceLocation;

public class DefaultAssets {
    /** The id a slot reports when nothing is fitted. */
    public static final ResourceLocation EMPTY_ATTACHMENT_ID = new ResourceLocation("tacz:empty");

    public static boolean isEmptyAttachmentId(ResourceLocation id) {
        return EMPTY_ATTACHMENT_ID.equals(id);
    }
}
