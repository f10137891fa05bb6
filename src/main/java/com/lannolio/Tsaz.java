/*
 * Mod entry point that wires in the game commands. The constructor adds an empty common-setup
 * listener to the mod event bus and registers this class on the Forge event bus. Each
 * RegisterCommandsEvent then reaches onRegisterCommands, which passes the dispatcher to
 * SoundAttractionCommand.register.
 */
package com.lannolio;

import com.mojang.logging.LogUtils;
import com.lannolio.command.SoundAttractionCommand;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(Tsaz.MOD_ID)
public class Tsaz {
    /**
     * TsazSoundHandler's EventBusSubscriber also uses this id as its modid.
     */
    public static final String MOD_ID = "tsaz";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Tsaz() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        
        modEventBus.addListener(this::onCommonSetup);
        
        // Passing the Class rather than an instance makes Forge register only static
        // @SubscribeEvent methods, which is why onRegisterCommands is static.
        MinecraftForge.EVENT_BUS.register(Tsaz.class);
        
        LOGGER.info("Tacz: Sound Attracts Zombies mod initialized!");
    }

    private void onCommonSetup(final FMLCommonSetupEvent event) {
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        SoundAttractionCommand.register(event.getDispatcher());
    }
}
