// Stand-in for Forge's setup event, which no registry here serves.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent {
}
