// Minecraft stand-in.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {
    final Path worldDir;
    final PlayerList playerList = new PlayerList(new ArrayList<>());

    public MinecraftServer(Path worldDir) { this.worldDir = worldDir; }
    public Path m_129843_(LevelResource resource) { return worldDir.resolve(resource.id()); }
    public PlayerList m_6846_() { return playerList; }
}
