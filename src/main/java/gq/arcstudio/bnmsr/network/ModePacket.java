package gq.arcstudio.bnmsr.network;

import gq.arcstudio.bnmsr.api.RedKind;
import gq.arcstudio.bnmsr.util.Flags;
import gq.arcstudio.curios.util.BnmsrUtils;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Replaces the held item by another form from the Flags table, like the other mode packets.
 */
public class ModePacket {
    private final RedKind mode;

    public ModePacket(RedKind mode) {
        this.mode = mode;
    }

    public static void encode(ModePacket msg, FriendlyByteBuf buf) {
        buf.m_130068_(msg.mode);
    }

    public static ModePacket decode(FriendlyByteBuf buf) {
        return new ModePacket(buf.m_130066_(RedKind.class));
    }

    public static void handle(ModePacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> replaceHeld(context.getSender(), msg.mode == RedKind.BOX, held -> {
            Flags.StackInfo info = Flags.classifyStack(held);
            return Flags.createStack(msg.mode, info.label, info.level);
        }));
        context.setPacketHandled(true);
    }

    /**
     * Saves a held Miracle Box, makes the new form from the held stack, gives it the old tag with the table's keys and
     * the BNMSR flag on top (the box form also its owner and the saved storage) and puts it in the main hand.
     */
    static void replaceHeld(ServerPlayer player, boolean box, Function<ItemStack, ItemStack> form) {
        if (player == null) return;
        ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
        // An empty main hand is left as it is.
        if (held.m_41619_()) return;
        // Saved before the form is made, so a held box's storage is not lost when it is replaced.
        BnmsrUtils.saveMiracleBox(player, held);
        ItemStack replacement = form.apply(held);
        // If the table gives no form, the held item stays, but the save above has already run.
        if (replacement.m_41619_()) return;
        // A copy, so the held stack's own tag is not changed. The merge below puts the
        // replacement's keys over the old ones.
        CompoundTag tag = held.m_41782_() ? held.m_41783_().m_6426_() : new CompoundTag();
        tag.m_128391_(replacement.m_41783_());
        if (box) tag.m_128359_("owner", player.m_6302_());
        replacement.m_41751_(tag);
        // Loaded after the final tag is set, so the storage goes into the stack that ends up in
        // the hand.
        if (box) BnmsrUtils.loadMiracleBox(player, replacement);
        player.m_21008_(InteractionHand.MAIN_HAND, replacement);
    }
}
