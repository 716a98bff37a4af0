// Stand-in for Brigadier's StringArgumentType (greedy strings: the rest of the input).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType implements ArgumentType<String> {
    public static StringArgumentType greedyString() { return new StringArgumentType(); }
    public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }

    @Override
    public Parsed<String> parse(String input) {
        // Empty input gives null; Brigadier's greedy string would return an empty string.
        return input.isEmpty() ? null : new Parsed<>(input, input.length());
    }
}
