// Example host, a stand-in for the game server that Forge loads the mod into: it starts the mod,
// then reads the player's commands and actions from standard input, one a line.
package example;

import com.lannolio.Tsaz;
import com.lannolio.handler.TsazSoundHandler;
import com.mojang.brigadier.CommandDispatcher;
import com.tacz.guns.api.event.common.GunFireEvent;
import com.tacz.guns.api.event.common.GunReloadEvent;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.api.item.attachment.AttachmentType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import java.util.Map;
import java.util.Scanner;

public class ExampleServer {
    public static void main(String[] args) {
        // As Forge does: construct the mod, subscribe its @Mod.EventBusSubscriber class, run setup.
        new Tsaz();
        MinecraftForge.EVENT_BUS.register(TsazSoundHandler.class);
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());

        LivingEntity player = new LivingEntity(new Level(), 0.5, 64.0, 0.5);
        CommandSourceStack source = new CommandSourceStack(player, System.out::println);
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));

        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            String[] words = line.split("\\s+");
            if (line.startsWith("/")) {
                // Bad lines surface as IllegalArgumentException from the stub dispatcher and bool
                // parser; Brigadier throws CommandSyntaxException instead, which the game reports
                // to the player.
                try {
                    dispatcher.execute(line.substring(1), source);
                } catch (IllegalArgumentException e) {
                    System.out.println(e.getMessage());
                }
            } else if (line.equals("hold empty")) {
                player.setMainHand(new ItemStack(null));
            } else if (words[0].equals("hold") && words.length > 1 && words[1].equals("gun")) {
                player.setMainHand(new ItemStack(new IGun(words.length > 2
                    ? Map.of(AttachmentType.MUZZLE, new ResourceLocation(words[2])) : Map.of())));
            } else if (line.equals("fire")) {
                MinecraftForge.EVENT_BUS.post(new GunFireEvent(player, player.m_21205_(), LogicalSide.SERVER));
            } else if (line.equals("reload")) {
                MinecraftForge.EVENT_BUS.post(new GunReloadEvent(player, LogicalSide.SERVER));
            } else if (!line.isEmpty()) {
                System.out.println("Unknown line: " + line);
            }
            // One server tick per input line, where the game runs twenty ticks a second.
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        }
    }
}
