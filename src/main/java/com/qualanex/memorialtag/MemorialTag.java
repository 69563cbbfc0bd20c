/*
 * Constructing this class wires up the mod. The item and block registers and the config listener
 * join the mod event bus, and the common config spec is registered. The mod's game event handlers
 * are set up, and commands are registered whenever the game bus posts a command-registration
 * event.
 */
package com.qualanex.memorialtag;

import com.qualanex.memorialtag.common.command.ModCommand;
import com.qualanex.memorialtag.common.event.MemorialTagEvents;
import com.qualanex.memorialtag.common.registry.ModRegistries;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(MemorialTag.MODID)
public class MemorialTag {
    public static final String MODID = "memorialtag";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    public MemorialTag() {
        var modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModRegistries.register(modEventBus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        // Without this listener the static option keeps its default of false, whatever the config
        // file says.
        modEventBus.addListener(Config::onLoad);
        MemorialTagEvents.init();
        MinecraftForge.EVENT_BUS.addListener((RegisterCommandsEvent event) -> ModCommand.register(event.getDispatcher()));
    }
}
