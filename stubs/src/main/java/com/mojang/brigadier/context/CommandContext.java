// Stand-in for Brigadier's command context, which no registry here serves.
package com.mojang.brigadier.context;

import java.util.HashMap;
import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final Map<String, Object> arguments = new HashMap<>();

    public CommandContext(S source) {
        this.source = source;
    }

    public S getSource() {
        return source;
    }

    public Object getArgument(String name) {
        // Missing names give null; Brigadier's getArgument throws IllegalArgumentException.
        return arguments.get(name);
    }

    public void put(String name, Object value) {
        arguments.put(name, value);
    }
}
