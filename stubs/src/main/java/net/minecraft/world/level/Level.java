// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Level {
    ResourceLocation dimension;
    boolean clientSide;
    public long gameTime, dayTime;
    public List<Entity> entities = new ArrayList<>();

    public Level(ResourceLocation dimension, boolean clientSide) { this.dimension = dimension; this.clientSide = clientSide; }
    public boolean m_5776_() { return clientSide; }
    public long m_46467_() { return gameTime; }
    public long m_46468_() { return dayTime; }
    public ResourceLocation m_46472_() { return dimension; }
    public void m_7605_(Entity entity, byte event) {}
    public boolean m_7967_(Entity entity) { return entities.stream().noneMatch(e -> e.m_20148_().equals(entity.m_20148_())) && entities.add(entity); }
    // Host step: game ticks.
    public void tick(int ticks) {
        while (ticks-- > 0) {
            gameTime++;
            dayTime++;
            // Posts one event per tick with no phase, where Forge posts a start and an end event.
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(this));
        }
    }
}
