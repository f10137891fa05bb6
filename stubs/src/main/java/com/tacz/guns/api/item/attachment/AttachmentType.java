// Stand-in for the gun mod's attachment slots, which no registry here serves.
package com.tacz.guns.api.item.attachment;

public enum AttachmentType {
    MUZZLE
}
