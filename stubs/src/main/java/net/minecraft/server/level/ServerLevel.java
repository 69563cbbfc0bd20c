// Minecraft stand-in.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceLocation dimension) { super(dimension, false); this.server = server; }
    public MinecraftServer m_7654_() { return server; }
}
