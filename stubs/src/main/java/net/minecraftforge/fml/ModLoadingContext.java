// Forge stand-in.
package net.minecraftforge.fml;

import java.io.IOException;
import java.nio.file.Path;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoadingContext {
    static final ModLoadingContext INSTANCE = new ModLoadingContext();
    ForgeConfigSpec common;

    public static ModLoadingContext get() { return INSTANCE; }
    /**
     * Ignores the type and keeps only the last spec; Forge registers every config with the mod.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { common = spec; }
    // Host step: loads the config file and fires ModConfigEvent.
    public void loadConfig(Path file) throws IOException {
        common.load(file);
        FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent());
    }
}
