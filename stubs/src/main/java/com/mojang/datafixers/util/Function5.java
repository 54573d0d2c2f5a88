// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package com.mojang.datafixers.util;

/** A function of five arguments. */
@FunctionalInterface
public interface Function5<T1, T2, T3, T4, T5, R> {
    R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5);
}
