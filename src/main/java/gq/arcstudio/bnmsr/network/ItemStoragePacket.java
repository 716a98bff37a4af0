/*
 * Client-to-server packet carrying one flag. On the server thread, true saves the main-hand
 * stack's storage into the player's variables and false loads it back into that stack, both
 * through BnmsrUtils.
 */
package gq.arcstudio.bnmsr.network;

import gq.arcstudio.curios.util.BnmsrUtils;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Moves the held Miracle Box's storage into the player's variables (save) or back into the box (load).
 */
public class ItemStoragePacket {
    private final boolean save;

    public ItemStoragePacket(boolean save) {
        this.save = save;
    }

    public static void encode(ItemStoragePacket msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.save);
    }

    public static ItemStoragePacket decode(FriendlyByteBuf buf) {
        return new ItemStoragePacket(buf.readBoolean());
    }

    public static void handle(ItemStoragePacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // A packet without a sending player does nothing.
            if (player == null) return;
            ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
            if (msg.save) BnmsrUtils.saveMiracleBox(player, held);
            else BnmsrUtils.loadMiracleBox(player, held);
        });
        // Marked handled at once; the queued work runs later on the server thread.
        context.setPacketHandled(true);
    }
}
