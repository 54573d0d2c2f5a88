// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.attachment.AttachmentType;

/** An entity: its UUID, rotations, data attachments and the players that track it. */
public abstract class Entity {
    private final UUID uuid;
    private float yRot;
    private float xRot;
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private final Set<ServerPlayer> trackers = new LinkedHashSet<>();

    protected Entity(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUUID() { return uuid; }

    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }

    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }

    /** The attachment's value, or its type's default until one is set. */
    @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> type) {
        return (T) attachments.computeIfAbsent(type, key -> type.createDefault());
    }

    /**
     * This stub stores a null value, where NeoForge's setData rejects null with an exception.
     */
    @SuppressWarnings("unchecked")
    public <T> T setData(AttachmentType<T> type, T value) {
        return (T) attachments.put(type, value);
    }

    /** The server players that see this entity. */
    public Set<ServerPlayer> getTrackers() { return trackers; }
}
