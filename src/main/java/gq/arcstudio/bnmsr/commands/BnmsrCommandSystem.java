package gq.arcstudio.bnmsr.commands;

import gq.arcstudio.bnmsr.api.command.BnmsrCommand;
import gq.arcstudio.bnmsr.api.command.CommandRegistry;
import gq.arcstudio.bnmsr.api.command.CommandSourceInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * Runs a BNMSR command line ("name arguments..."). A line that a packet brought from the other side starts with
 * "-r" and runs as recursive, so that it is not mirrored back.
 */
public class BnmsrCommandSystem {
    public static String invoke(String command, Entity sender, Level level, boolean silent) throws Exception {
        // A mutable copy, so the "-r" marker can be removed in place.
        List<String> words = new ArrayList<>(Arrays.asList(command.trim().split("\\s+")));
        boolean recursive = words.get(0).equals("-r");
        if (recursive) words.remove(0);
        BnmsrCommand found = CommandRegistry.find(words.get(0))
                .orElseThrow(() -> new IllegalArgumentException("commands.bnmsr.unknown_command"));
        try {
            // A null sender gives an empty target list.
            return found.execute(new CommandSourceInfo(level, sender, sender == null ? List.of() : List.of(sender), silent, recursive),
                    words.subList(1, words.size()));
        } catch (IllegalArgumentException e) {
            // A bare IllegalArgumentException, such as BroadcastCommand's on no arguments, becomes
            // the usage key. Messages that are already keys pass through unchanged.
            if (e.getMessage() == null) throw new IllegalArgumentException("commands.bnmsr.usage");
            throw e;
        }
    }
}
