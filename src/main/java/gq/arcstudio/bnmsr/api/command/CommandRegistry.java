/*
 * Keeps commands in a static concurrent map keyed by getName, filled with the broadcast and
 * variable commands when the class loads. find wraps a lookup in Optional, which is empty for an
 * unknown name.
 */
package gq.arcstudio.bnmsr.api.command;

import gq.arcstudio.bnmsr.commands.BroadcastCommand;
import gq.arcstudio.bnmsr.commands.VariableCommand;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class CommandRegistry {
    private static final Map<String, BnmsrCommand> commands = new ConcurrentHashMap<>();

    static {
        register(new BroadcastCommand());
        register(new VariableCommand());
    }

    public static void register(BnmsrCommand command) {
        // A second command with the same name replaces the first.
        commands.put(command.getName(), command);
    }

    public static Optional<BnmsrCommand> find(String name) {
        return Optional.ofNullable(commands.get(name));
    }
}
