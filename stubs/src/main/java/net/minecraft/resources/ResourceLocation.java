// Stand-in for Minecraft's "namespace:path" id, which no registry here serves.
package net.minecraft.resources;

public class ResourceLocation {
    private final String id;

    public ResourceLocation(String id) {
        // Skips Minecraft's check, which throws ResourceLocationException for invalid characters.
        this.id = id.contains(":") ? id : "minecraft:" + id;
    }

    public String m_135815_() {
        return id.substring(id.indexOf(':') + 1);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation location && location.id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
