// Stand-in for Forge's ModLoadingContext.
package net.minecraftforge.fml;

import java.io.IOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoadingContext {
    static final ModLoadingContext INSTANCE = new ModLoadingContext();
    final Map<String, ForgeConfigSpec> configs = new HashMap<>();
    String modId;

    public static ModLoadingContext get() { return INSTANCE; }
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.put(modId + "-common.toml", spec); }
    // Host steps: construct the @Mod class; read <game dir>/config/<file>, then fire ModConfigEvent.
    public <T> T construct(Class<T> modClass) throws ReflectiveOperationException {
        modId = modClass.getAnnotation(Mod.class).value();
        return modClass.getConstructor().newInstance();
    }
    public void loadConfigs(Path gameDir) throws IOException {
        for (var config : configs.entrySet()) config.getValue().load(gameDir.resolve("config/" + config.getKey()));
        FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent());
    }
}
