/*
 * Builds the /tsaz command tree, whose handlers read or change per-item flags on the stack taken
 * from the command source and report the result in chat. The sound and silencer branches each
 * offer toggle and set <enabled>. A bare silencer branch reports silencer status, and bare /tsaz
 * reports sound status. Every handler first returns 0 with a red message when m_41619_ is true,
 * and otherwise returns 1. Flags are stored through SoundAttractionConfig, while SilencerDetector
 * only shapes the messages and never stops a change.
 */
package com.lannolio.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.lannolio.util.SilencerDetector;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class SoundAttractionCommand {
    
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // An executes runs only when input ends at that node. So /tsaz sound on its own has no
        // handler and is rejected as incomplete, while /tsaz silencer reports silencer status and
        // /tsaz reports sound status. No requires() is set, so no permission level is checked
        // here.
        LiteralArgumentBuilder<CommandSourceStack> command = Commands.m_82127_("tsaz")
            .then(Commands.m_82127_("sound")
                .then(Commands.m_82127_("toggle")
                    .executes(SoundAttractionCommand::toggleSoundAttraction)
                )
                .then(Commands.m_82127_("set")
                    .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                        .executes(SoundAttractionCommand::setSoundAttraction)
                    )
                )
            )
            .then(Commands.m_82127_("silencer")
                .then(Commands.m_82127_("toggle")
                    .executes(SoundAttractionCommand::toggleSilencerReduction)
                )
                .then(Commands.m_82127_("set")
                    .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                        .executes(SoundAttractionCommand::setSilencerReduction)
                    )
                )
                .executes(SoundAttractionCommand::getSilencerReductionStatus)
            )
            .executes(SoundAttractionCommand::getSoundAttractionStatus);
            
        // This is called from Tsaz.onRegisterCommands each time commands are registered.
        dispatcher.register(command);
    }
    
    /**
     * Flips the stored sound flag and writes the result onto the stack itself, so the setting
     * stays with that item rather than with the player.
     */
    private static int toggleSoundAttraction(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        ItemStack heldItem = source.m_230896_().m_21205_();
        
        // When m_41619_ is true the handler stops before any tag is written and returns 0, which
        // Brigadier counts as no success.
        if (heldItem.m_41619_()) {
            source.m_243053_(Component.m_237113_("§cYou are not holding any item!"));
            return 0;
        }
        
        // The inverse of what is stored, or false when nothing is stored, since the default is
        // enabled.
        boolean newStatus = !SoundAttractionConfig.isSoundAttractionEnabled(heldItem);
        // Writing creates the stack's tag if it has none, so the first toggle also gives an
        // untagged item a tag.
        SoundAttractionConfig.setSoundAttractionEnabled(heldItem, newStatus);
        
        String status = newStatus ? "§aenabled" : "§cdisabled";
        source.m_243053_(Component.m_237113_("Sound attraction for this gun has been " + status));
        
        return 1;
    }
    
    private static int setSoundAttraction(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        ItemStack heldItem = source.m_230896_().m_21205_();
        // The argument is read before the held-item check. BoolArgumentType accepts only true or
        // false, so any other word is rejected at parse time and never reaches this method.
        boolean enabled = BoolArgumentType.getBool(context, "enabled");
        
        if (heldItem.m_41619_()) {
            source.m_243053_(Component.m_237113_("§cYou are not holding any item!"));
            return 0;
        }
        
        SoundAttractionConfig.setSoundAttractionEnabled(heldItem, enabled);
        
        String status = enabled ? "§aenabled" : "§cdisabled";
        source.m_243053_(Component.m_237113_("Sound attraction for this gun has been " + status));
        
        return 1;
    }
    
    private static int getSoundAttractionStatus(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        ItemStack heldItem = source.m_230896_().m_21205_();
        
        if (heldItem.m_41619_()) {
            source.m_243053_(Component.m_237113_("§cYou are not holding any item!"));
            return 0;
        }
        
        // The reduction flag is read even when there is no silencer, but the message then ignores
        // it.
        boolean isEnabled = SoundAttractionConfig.isSoundAttractionEnabled(heldItem);
        boolean hasSilencer = SilencerDetector.hasSilencer(heldItem);
        boolean silencerReduction = SoundAttractionConfig.isSilencerReductionEnabled(heldItem);
        String status = isEnabled ? "§aenabled" : "§cdisabled";
        // There are three outcomes. No silencer gives grey "(no silencer)" whatever the flag says,
        // and a silencer shows green on or red off. For example, with a silencer fitted and no
        // stored flag, the default true yields " (silencer reduction on)".
        String silencerInfo = hasSilencer ? 
            (silencerReduction ? " §a(silencer reduction on)" : " §c(silencer reduction off)") : 
            " §7(no silencer)";
        source.m_243053_(Component.m_237113_("Sound attraction for this gun is " + status + silencerInfo));
        
        return 1;
    }
    
    private static int toggleSilencerReduction(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        ItemStack heldItem = source.m_230896_().m_21205_();
        
        if (heldItem.m_41619_()) {
            source.m_243053_(Component.m_237113_("§cYou are not holding any item!"));
            return 0;
        }
        
        // The warning is only informational. Execution falls through and the flag is still
        // flipped, so the setting can be prepared before a silencer is fitted.
        if (!SilencerDetector.hasSilencer(heldItem)) {
            source.m_243053_(Component.m_237113_("§eThis gun does not have a silencer equipped. The setting will take effect when a silencer is installed."));
        }
        
        boolean newStatus = !SoundAttractionConfig.isSilencerReductionEnabled(heldItem);
        SoundAttractionConfig.setSilencerReductionEnabled(heldItem, newStatus);
        
        String status = newStatus ? "§aenabled" : "§cdisabled";
        source.m_243053_(Component.m_237113_("Silencer sound reduction for this gun has been " + status));
        
        return 1;
    }
    
    private static int setSilencerReduction(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        ItemStack heldItem = source.m_230896_().m_21205_();
        boolean enabled = BoolArgumentType.getBool(context, "enabled");
        
        if (heldItem.m_41619_()) {
            source.m_243053_(Component.m_237113_("§cYou are not holding any item!"));
            return 0;
        }
        
        // As with toggle, the missing-silencer warning does not stop the write below.
        if (!SilencerDetector.hasSilencer(heldItem)) {
            source.m_243053_(Component.m_237113_("§eThis gun does not have a silencer equipped. The setting will take effect when a silencer is installed."));
        }
        
        SoundAttractionConfig.setSilencerReductionEnabled(heldItem, enabled);
        
        String status = enabled ? "§aenabled" : "§cdisabled";
        source.m_243053_(Component.m_237113_("Silencer sound reduction for this gun has been " + status));
        
        return 1;
    }
    
    private static int getSilencerReductionStatus(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        ItemStack heldItem = source.m_230896_().m_21205_();
        
        if (heldItem.m_41619_()) {
            source.m_243053_(Component.m_237113_("§cYou are not holding any item!"));
            return 0;
        }
        
        // Both values are shown side by side, so reduction can read enabled while the silencer
        // shows not equipped.
        boolean hasSilencer = SilencerDetector.hasSilencer(heldItem);
        boolean isEnabled = SoundAttractionConfig.isSilencerReductionEnabled(heldItem);
        
        String silencerStatus = hasSilencer ? "§aequipped" : "§cnot equipped";
        String reductionStatus = isEnabled ? "§aenabled" : "§cdisabled";
        
        source.m_243053_(Component.m_237113_("Silencer: " + silencerStatus + " | Sound reduction: " + reductionStatus));
        
        return 1;
    }
}
