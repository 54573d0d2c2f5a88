/*
 * Registers one attachment type under the mod's id, which stores the name of a player's equipped
 * suit as a string.
 */
package eu.melmetro.metasuits.attachment;

import com.mojang.serialization.Codec;

import eu.melmetro.metasuits.Metasuits;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class MetaSuitAttachment {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, Metasuits.MODID);

    /**
     * Holders that never set the value start with an empty string, and the string codec lets the
     * value be saved and loaded with its holder.
     */
    public static final Supplier<AttachmentType<String>> EQUIPPED_SUIT = ATTACHMENTS.register(
        "equipped_suit",
        () -> AttachmentType.builder(() -> "").serialize(Codec.STRING).build()
    );
}
