// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.minecraft.resources;

/** A namespaced id such as metasuits:sync_suit; only lower-case letters, digits and ._- (and / in the path) are allowed. */
public record ResourceLocation(String namespace, String path) {
    public ResourceLocation {
        // This stub throws IllegalArgumentException; the game throws ResourceLocationException.
        if (!namespace.matches("[a-z0-9._-]+") || !path.matches("[a-z0-9/._-]+")) {
            throw new IllegalArgumentException("Non [a-z0-9/._-] character in resource location: " + namespace + ":" + path);
        }
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
