/*
 * Carries one command string from server to client: write and read must stay symmetric, and handle
 * queues a call to BnmsrCommandSystem.invoke with the client's f_91074_ and f_91073_ and a true
 * flag.
 */
package gq.arcstudio.bnmsr.network;

import gq.arcstudio.bnmsr.commands.BnmsrCommandSystem;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent from the SERVER to the CLIENT, so the client can execute custom commands
 * on themselves.
 */
public record ClientCommandPacket(String command) {

    public static void write(ClientCommandPacket packet, FriendlyByteBuf buf) {
        buf.m_130070_(packet.command);
    }

    public static ClientCommandPacket read(FriendlyByteBuf buf) {
        return new ClientCommandPacket(buf.m_130277_());
    }

    public static void handle(ClientCommandPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        // The work is queued, not run inline, and is skipped when f_91074_ is null. Any exception
        // from invoke is swallowed, so a failing command neither reaches the network thread nor
        // shows a message.
        contextSupplier.get().enqueueWork(() -> {
            final Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == null)
                return;

            try {
                BnmsrCommandSystem.invoke(packet.command, mc.f_91074_, mc.f_91073_, true);
            } catch (Exception ignored) {
            }
        });
        contextSupplier.get().setPacketHandled(true);
    }
}
