// Stand-in for Brigadier's node builder, which no registry here serves; the builder is the node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.List;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Command<S> command;

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return self();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return self();
    }

    public Command<S> getCommand() {
        return command;
    }

    /** The first child that takes the word, which it records in the context; null when none does. */
    public ArgumentBuilder<S, ?> child(String word, CommandContext<S> context) {
        // Here registration order decides; Brigadier prefers a literal that matches.
        for (ArgumentBuilder<S, ?> child : children) {
            if (child.accepts(word, context)) {
                return child;
            }
        }
        return null;
    }

    protected abstract boolean accepts(String word, CommandContext<S> context);

    protected abstract T self();
}
