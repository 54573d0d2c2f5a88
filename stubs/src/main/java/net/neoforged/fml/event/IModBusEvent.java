// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.neoforged.fml.event;

/** Marks the events that are posted on a mod's own bus during loading. */
public interface IModBusEvent {
}
