// Part of the stand-in for Minecraft 1.21.1 and NeoForge 21.1 (stubs/, see README.md), not the game's code.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/** Turns a value into JSON and back, as saved data holds it. */
public interface Codec<A> {
    Codec<String> STRING = new Codec<>() {
        public JsonElement encode(String value) { return new JsonPrimitive(value); }
        public String decode(JsonElement json) { return json.getAsString(); }
    };

    /**
     * Unlike the library's codecs, these take no DynamicOps and return no DataResult.
     */
    JsonElement encode(A value);

    A decode(JsonElement json);
}
