// Stand-in for Brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    protected LiteralArgumentBuilder(String literal) { this.literal = literal; }

    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }

    @Override protected LiteralArgumentBuilder<S> getThis() { return this; }
    @Override public String getName() { return literal; }

    /**
     * Brigadier's builders have no parse; there the built command nodes match input.
     */
    @Override
    public ArgumentType.Parsed<?> parse(String input) {
        boolean match = input.startsWith(literal) && (input.length() == literal.length() || input.charAt(literal.length()) == ' ');
        return match ? new ArgumentType.Parsed<>(literal, literal.length()) : null;
    }
}
