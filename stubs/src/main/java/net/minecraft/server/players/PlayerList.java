// Minecraft stand-in.
package net.minecraft.server.players;

import java.util.List;
import java.util.UUID;
import net.minecraft.world.entity.player.Player;

public record PlayerList(List<Player> players) {
    public Player m_11259_(UUID uuid) { return players.stream().filter(p -> p.m_20148_().equals(uuid)).findFirst().orElse(null); }
}
