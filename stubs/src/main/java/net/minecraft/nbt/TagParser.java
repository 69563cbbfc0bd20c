// Minecraft stand-in.
package net.minecraft.nbt;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

public class TagParser {
    public static CompoundTag m_129359_(String text) {
        // Reads JSON here; Minecraft reads SNBT.
        return new Gson().fromJson(JsonParser.parseString(text).getAsJsonObject(), CompoundTag.class);
    }
}
