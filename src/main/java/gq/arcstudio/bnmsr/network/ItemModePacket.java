/*
 * Client-to-server packet carrying one LimeKind. On the server thread it swaps the main-hand item
 * for that form through ModePacket.replaceHeld, building the new stack from the held item's skin
 * name and index.
 */
package gq.arcstudio.bnmsr.network;

import gq.arcstudio.bnmsr.api.LimeKind;
import gq.arcstudio.curios.util.ItemVariants;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Replaces the held item by another form from the ItemVariants table, keeping its skin.
 */
public class ItemModePacket {
    private final LimeKind kind;

    public ItemModePacket(LimeKind kind) {
        this.kind = kind;
    }

    public static void encode(ItemModePacket msg, FriendlyByteBuf buf) {
        // The enum travels as its ordinal, so reordering LimeKind changes what both sides read.
        buf.m_130068_(msg.kind);
    }

    public static ItemModePacket decode(FriendlyByteBuf buf) {
        return new ItemModePacket(buf.m_130066_(LimeKind.class));
    }

    public static void handle(ItemModePacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // BOX is the only kind for which replaceHeld also sets the owner and loads the saved
        // storage.
        context.enqueueWork(() -> ModePacket.replaceHeld(context.getSender(), msg.kind == LimeKind.BOX, held -> {
            ItemVariants.SkinInfo info = ItemVariants.getVariant(held);
            return ItemVariants.createStack(msg.kind, info.name, info.index);
        }));
        context.setPacketHandled(true);
    }
}
