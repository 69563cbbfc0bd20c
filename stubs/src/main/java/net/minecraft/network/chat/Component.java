// Minecraft stand-in.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

public class Component {
    String text, translate;
    Object[] with;
    ChatFormatting color;
    List<Component> extra;

    Component(String text, String translate, Object[] with) { this.text = text; this.translate = translate; this.with = with; }
    public static Component m_237113_(String text) { return new Component(text, null, null); }
    public static Component m_237115_(String key) { return new Component(null, key, null); }
    public static Component m_237110_(String key, Object... args) { return new Component(null, key, args); }
    public String getString() {
        // Ignores the with arguments, unlike Minecraft, which fills them into a found translation.
        StringBuilder s = new StringBuilder(text != null ? text : translate);
        if (extra != null) extra.forEach(c -> s.append(c.getString()));
        return s.toString();
    }
    public Component m_6881_() { return Serializer.m_130701_(Serializer.m_130703_(this)); }
    public Component m_7220_(Component sibling) {
        (extra == null ? extra = new ArrayList<>() : extra).add(sibling);
        return this;
    }
    public Component m_130946_(String text) { return m_7220_(m_237113_(text)); }
    public Component m_130940_(ChatFormatting format) { color = format; return this; }

    public static class Serializer {
        /**
         * Gson writes enum colours as WHITE, where Minecraft's serializer writes white.
         */
        public static String m_130703_(Component c) { return new Gson().toJson(c); }
        public static Component m_130701_(String json) { return new Gson().fromJson(json, Component.class); }
    }
}
