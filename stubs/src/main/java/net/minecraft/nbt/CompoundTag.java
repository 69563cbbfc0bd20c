// Minecraft stand-in.
package net.minecraft.nbt;

import com.google.gson.Gson;
import java.util.LinkedHashMap;

public class CompoundTag extends LinkedHashMap<String, Object> {
    public void m_128359_(String key, String value) { put(key, value); }
    public void m_128356_(String key, long value) { put(key, value); }
    public String m_128461_(String key) { return get(key) instanceof String s ? s : ""; }
    public long m_128454_(String key) { return get(key) instanceof Number n ? n.longValue() : 0; }
    public boolean m_128441_(String key) { return containsKey(key); }
    public void m_128473_(String key) { remove(key); }
    /**
     * Prints JSON through Gson here, where Minecraft prints SNBT.
     */
    public String toString() { return new Gson().toJson(this); }
}
