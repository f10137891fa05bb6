// Stand-in for Minecraft's command source, which no registry here serves: the player behind a
// command and where its messages go.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

import java.util.function.Consumer;

public class CommandSourceStack {
    private final LivingEntity player;
    private final Consumer<Component> messages;

    public CommandSourceStack(LivingEntity player, Consumer<Component> messages) {
        this.player = player;
        this.messages = messages;
    }

    public LivingEntity m_230896_() {
        return player;
    }

    public void m_243053_(Component message) {
        messages.accept(message);
    }
}
