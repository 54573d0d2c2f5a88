// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package net.neoforged.fml.event.lifecycle;

/** Posted once during loading, on the client only. */
public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
