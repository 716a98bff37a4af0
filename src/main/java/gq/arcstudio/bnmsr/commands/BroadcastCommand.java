/*
 * Server command that joins its arguments into one line, sends it to every client in a
 * ClientCommandPacket and returns that line as its result.
 */
package gq.arcstudio.bnmsr.commands;

import gq.arcstudio.bnmsr.api.command.BnmsrCommand;
import gq.arcstudio.bnmsr.api.command.CommandSourceInfo;
import gq.arcstudio.bnmsr.network.BnmsrPacketHandler;
import gq.arcstudio.bnmsr.network.ClientCommandPacket;

import java.util.List;

import net.minecraftforge.network.PacketDistributor;

/**
 * "broadcast command..." relays the rest of the line to every connected client, which runs it on itself.
 */
public class BroadcastCommand implements BnmsrCommand {
    @Override
    public String getName() {
        return "broadcast";
    }

    @Override
    public String execute(CommandSourceInfo info, List<String> args) {
        // Thrown without a message, so BnmsrCommandSystem reports it as the usage error.
        if (args.isEmpty()) throw new IllegalArgumentException();
        String command = String.join(" ", args);
        BnmsrPacketHandler.INSTANCE.send(PacketDistributor.ALL.noArg(), new ClientCommandPacket(command));
        return command;
    }

    @Override
    public String getDescription() {
        return "Runs a BNMSR command on every client";
    }
}
