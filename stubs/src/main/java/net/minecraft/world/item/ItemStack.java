// Stand-in for Minecraft's item stack, which no registry here serves: an item (null for an empty
// hand) and its NBT tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    private final Object item;
    private CompoundTag tag;

    public ItemStack(Object item) {
        this.item = item;
    }

    public Object m_41720_() {
        return item;
    }

    public boolean m_41619_() {
        // Minecraft also counts air and zero count.
        return item == null;
    }

    public boolean m_41782_() {
        return tag != null;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public void m_41751_(CompoundTag tag) {
        this.tag = tag;
    }
}
