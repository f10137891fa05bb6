// Stand-in for Brigadier's argument node, which no registry here serves.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

public class RequiredArgumentBuilder<S> extends ArgumentBuilder<S, RequiredArgumentBuilder<S>> {
    private final String name;
    private final BoolArgumentType type;

    public RequiredArgumentBuilder(String name, BoolArgumentType type) {
        this.name = name;
        this.type = type;
    }

    /** Takes any word; one its type cannot parse is an error of the line. */
    @Override
    protected boolean accepts(String word, CommandContext<S> context) {
        context.put(name, type.parse(word));
        return true;
    }

    @Override
    protected RequiredArgumentBuilder<S> self() {
        return this;
    }
}
