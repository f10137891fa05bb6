// Stand-in for Brigadier's bool argument type, which no registry here serves.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class BoolArgumentType {
    public static BoolArgumentType bool() {
        return new BoolArgumentType();
    }

    public static boolean getBool(CommandContext<?> context, String name) {
        return (Boolean) context.getArgument(name);
    }

    public Boolean parse(String word) {
        if (!word.equals("true") && !word.equals("false")) {
            // Brigadier throws CommandSyntaxException here, not IllegalArgumentException.
            throw new IllegalArgumentException("Invalid bool, expected true or false but found '" + word + "'");
        }
        return Boolean.valueOf(word);
    }
}
