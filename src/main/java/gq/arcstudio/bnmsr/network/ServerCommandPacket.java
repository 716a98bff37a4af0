/*
 * Carries a command string from client to server, where handle runs it with
 * BnmsrCommandSystem.invoke for the sending player with a false flag. It replies only to senders
 * that pass m_20310_(2): output gets the prefix strings[2], and a failure message gets strings[3]
 * unless it starts with strings[0].
 */
package gq.arcstudio.bnmsr.network;

import gq.arcstudio.bnmsr.commands.BnmsrCommandSystem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent FROM the CLIENT TO the SERVER, so the server can execute custom commands
 * on the player.
 */
public record ServerCommandPacket(String command) {

    public static void write(ServerCommandPacket packet, FriendlyByteBuf buf) {
        buf.m_130070_(packet.command);
    }

    public static ServerCommandPacket read(FriendlyByteBuf buf) {
        return new ServerCommandPacket(buf.m_130277_());
    }

    /**
     * Four decoded strings, used only for the replies built in handle.
     */
    private static final String[] strings;

    static {
        String[] decoded = new String[4];
        int count = decodeStrings("(\017)\032f|\0268N&\031ja\000e\007>\016/\031he\034", 15, decoded, 0);
        decodeStrings("\354\001\026\022tg\036?Zd\320a\011\354\003\001\005u}\000q@", 12, decoded, count);
        strings = decoded;
    }

    public static void handle(ServerCommandPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            ServerPlayer player = contextSupplier.get().getSender();
            if (player == null)
                return;

            try {
                String output = BnmsrCommandSystem.invoke(packet.command, player, player.m_9236_(), false);
                // Null or empty output sends nothing. Senders failing m_20310_(2) get no reply on
                // success or failure alike.
                if (output != null && !output.isEmpty()) {
                    if (player.m_20310_(2))
                        player.m_5661_(Component.m_237113_(strings[2] + output), false);
                }
            } catch (Exception e) {
                if (player.m_20310_(2)) {
                    String msg = e.getMessage();
                    // A message starting with strings[0] is passed whole to m_237115_. Any other
                    // message, or strings[1] when it is null, is appended as plain text after
                    // strings[3].
                    if (msg != null && msg.startsWith(strings[0]))
                        player.m_5661_(Component.m_237115_(msg), false);
                    else
                        player.m_5661_(Component.m_237113_(strings[3] + (msg != null ? msg : strings[1])), false);
                }
            }
        });
        contextSupplier.get().setPacketHandled(true);
    }

    /**
     * Decodes the XOR-masked segments of {@code data} into {@code out}; each
     * segment after the first is preceded by a char holding its length.
     * Returns the next free index of {@code out}.
     */
    private static int decodeStrings(String data, int firstLength, String[] out, int index) {
        // The walk matches SentiplayerSettingsPacket's decoder: the first segment is firstLength
        // chars long, each later one follows a length char, and the loop returns once position
        // reaches the end of data.
        int position = -1;
        int length = firstLength;
        while (true) {
            position++;
            char[] chars = data.substring(position, position + length).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                // This mask table differs from SentiplayerSettingsPacket's, so this class's
                // literals decode only with this table.
                int mask = switch (k % 7) {
                    case 0 -> 75;
                    case 1 -> 96;
                    case 2 -> 68;
                    case 3 -> 119;
                    case 4 -> 7;
                    case 5 -> 18;
                    default -> 114;
                };
                chars[k] = (char) (chars[k] ^ mask);
            }
            out[index++] = new String(chars).intern();
            position += length;
            if (position >= data.length())
                return index;
            length = data.charAt(position);
        }
    }
}
