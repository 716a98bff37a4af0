// Stand-in for Brigadier's ArgumentType: parses its value from the start of the remaining input.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    /** Returns the value and how many characters of {@code input} it used, or null when it does not parse. */
    Parsed<T> parse(String input);

    record Parsed<T>(T value, int length) {}
}
