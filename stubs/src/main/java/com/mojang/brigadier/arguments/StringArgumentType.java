// Stand-in for Brigadier's StringArgumentType (single words and greedy strings).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType implements ArgumentType<String> {
    private final boolean greedy;

    private StringArgumentType(boolean greedy) { this.greedy = greedy; }

    public static StringArgumentType word() { return new StringArgumentType(false); }
    public static StringArgumentType greedyString() { return new StringArgumentType(true); }
    public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }

    @Override
    public Parsed<String> parse(String input) {
        int end = greedy || input.indexOf(' ') < 0 ? input.length() : input.indexOf(' ');
        return end == 0 ? null : new Parsed<>(input.substring(0, end), end);
    }
}
