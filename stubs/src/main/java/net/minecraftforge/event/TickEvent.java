// Forge stand-in.
package net.minecraftforge.event;

import net.minecraft.world.level.Level;

/**
 * LevelTickEvent carries only the level; Forge's event also gives phase and side.
 */
public interface TickEvent {
    class LevelTickEvent {
        public Level level;

        public LevelTickEvent(Level level) { this.level = level; }
    }
}
