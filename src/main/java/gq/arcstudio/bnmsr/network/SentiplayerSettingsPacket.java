/*
 * Carries camera settings to the server, where handle copies them into a SentiplayerEntity's
 * persistent data. It acts only when the sender passes m_5833_, a stored variable equals
 * strings[4] ignoring case, the m_8954_ entity is a SentiplayerEntity, and
 * BnmsrUtils.isSentiplayerOwner accepts the pair. The static block fills strings at class
 * initialization, before handle can read it.
 */
package gq.arcstudio.bnmsr.network;

import gq.arcstudio.bnmsr.api.vars.BnmsrVariableManager;
import gq.arcstudio.curios.util.BnmsrUtils;

import java.util.function.Supplier;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModAttributes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.network.NetworkEvent;

public record SentiplayerSettingsPacket(float offsetX, float offsetY, boolean followOwner, boolean lookAtOwner, boolean guardMode, float scaleX, float scaleY) {
    /**
     * Ten decoded keys and values, looked up by index, so handle depends on their exact order.
     */
    private static final String[] strings;

    static {
        String[] decoded = new String[10];
        // The first call returns how many slots it filled, and the second call starts at that
        // index. Together they must fill all ten slots, or handle meets null entries.
        int count = decodeStrings("z 9M\002{w{6\011z 9M\002{w{7\011z 9M\002{k~6\013z 9M\002{cm/&Z\004l<![\012z 9M\002{hw!?\014z 9M\002{bw\"8Q\007\012z 9M\002{wa 7", 9, decoded, 0);
        decodeStrings("k>1]\031Eh[!:J\002KhK+:J\031\011z 9M\002{k~7", 19, decoded, count);
        strings = decoded;
    }

    /**
     * The field order here must match the constructor argument order in read: two floats, three
     * booleans, then two floats.
     */
    public static void write(SentiplayerSettingsPacket packet, FriendlyByteBuf buf) {
        buf.writeFloat(packet.offsetX);
        buf.writeFloat(packet.offsetY);
        buf.writeBoolean(packet.followOwner);
        buf.writeBoolean(packet.lookAtOwner);
        buf.writeBoolean(packet.guardMode);
        buf.writeFloat(packet.scaleX);
        buf.writeFloat(packet.scaleY);
    }

    public static SentiplayerSettingsPacket read(FriendlyByteBuf buf) {
        return new SentiplayerSettingsPacket(buf.readFloat(), buf.readFloat(), buf.readBoolean(), buf.readBoolean(), buf.readBoolean(), buf.readFloat(), buf.readFloat());
    }

    public static void handle(SentiplayerSettingsPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            ServerPlayer player = contextSupplier.get().getSender();
            if (player == null)
                return;

            if (!player.m_5833_() || !strings[4].equalsIgnoreCase(BnmsrVariableManager.get(player, strings[8], false)))
                return;

            Entity camera = player.m_8954_();
            if (camera instanceof SentiplayerEntity) {
                SentiplayerEntity sentiplayer = (SentiplayerEntity) camera;

                if (!BnmsrUtils.isSentiplayerOwner(player, sentiplayer))
                    return;

                // The key indices do not follow field order (offsetX uses strings[2], offsetY uses
                // strings[9]), so keep each field paired with its index when editing.
                sentiplayer.getPersistentData().m_128350_(strings[2], packet.offsetX);
                sentiplayer.getPersistentData().m_128350_(strings[9], packet.offsetY);
                sentiplayer.getPersistentData().m_128379_(strings[6], packet.followOwner);
                sentiplayer.getPersistentData().m_128379_(strings[5], packet.lookAtOwner);
                sentiplayer.getPersistentData().m_128379_(strings[3], packet.guardMode);
                sentiplayer.getPersistentData().m_128350_(strings[0], packet.scaleX);
                sentiplayer.getPersistentData().m_128350_(strings[1], packet.scaleY);
                // The fixed integer 10 is stored under strings[7] on every accepted packet,
                // whatever the packet holds.
                sentiplayer.getPersistentData().m_128405_(strings[7], 10);

                // Each attribute update is skipped when the entity lacks that attribute. The early
                // return for a missing sitting attribute is the last step, so nothing after it is
                // lost.
                AttributeInstance movementAttr = sentiplayer.m_21051_(Attributes.f_22279_);
                if (movementAttr != null)
                    sentiplayer.m_21051_(Attributes.f_22279_).m_22100_(0.2);

                var sitting = sentiplayer.m_21051_(NastyasMiracleStonesModModAttributes.SENTIMONSTERSITTING.get());
                if (sitting == null)
                    return;

                sentiplayer.m_21051_(NastyasMiracleStonesModModAttributes.SENTIMONSTERSITTING.get()).m_22100_(0.0);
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
        // Starting at -1 makes the increment at the top of the loop land on index 0 for the first
        // segment and step past the length char before each later one. For example, with
        // firstLength 3 the first segment is chars 0 to 2, char 3 holds the next length, and the
        // next segment starts at 4.
        int position = -1;
        int length = firstLength;
        while (true) {
            position++;
            char[] chars = data.substring(position, position + length).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                // The mask cycles with period seven over each segment's own index k, restarting at
                // every segment. The table and this class's literals must change together.
                int mask = switch (k % 7) {
                    case 0 -> 24;
                    case 1 -> 78;
                    case 2 -> 84;
                    case 3 -> 62;
                    case 4 -> 112;
                    case 5 -> 36;
                    default -> 4;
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
