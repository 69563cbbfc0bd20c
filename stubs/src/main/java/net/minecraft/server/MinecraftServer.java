// Minecraft stand-in.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {
    Path worldDir;
    PlayerList playerList = new PlayerList(new ArrayList<>());

    public MinecraftServer(Path worldDir) { this.worldDir = worldDir; }
    public Path m_129843_(LevelResource resource) { return worldDir.resolve(resource.id()); }
    public PlayerList m_6846_() { return playerList; }

    public record PlayerList(List<Player> players) {
        public Player m_11259_(UUID uuid) { return players.stream().filter(p -> p.m_20148_().equals(uuid)).findFirst().orElse(null); }
    }
}
