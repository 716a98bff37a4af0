// Stand-in for the host mod's key messages: a key was pressed (0) or released (1); the procedure runs on both sides.
package net.mcreator.nastyasmiraclestonesmod.network;

import java.util.function.IntFunction;

import net.mcreator.nastyasmiraclestonesmod.NastyasMiracleStonesModMod;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

public abstract class KeyActionMessage {
    protected final int type;

    protected KeyActionMessage(int type) { this.type = type; }

    protected abstract void pressAction(Player player);

    public static <M extends KeyActionMessage> void register(Class<M> type, IntFunction<M> factory) {
        NastyasMiracleStonesModMod.addNetworkMessage(type, (message, buffer) -> buffer.writeInt(message.type), buffer -> factory.apply(buffer.readInt()),
                (message, context) -> {
                    context.get().enqueueWork(() -> message.pressAction(context.get().getSender()));
                    context.get().setPacketHandled(true);
                });
    }

    public static void press(KeyActionMessage message) {
        NastyasMiracleStonesModMod.PACKET_HANDLER.sendToServer(message);
        message.pressAction(Minecraft.m_91087_().f_91074_);
    }
}
