/*
 * Switches the item in a player's main hand to another variant chosen by mode. A client builds the
 * packet with an AmethystKind, encode and decode carry it across, and handle runs the swap on the
 * server. The swap reads the held stack and saves box state when its id matches a table entry. It
 * then classifies the stack, looks up the replacement for the mode and variant type, and copies
 * the old NBT, adding a level and flags. In BOX mode it loads box state into the new stack before
 * putting it in the hand. Ids and tag keys come from a string table built once when the class
 * loads.
 */
package gq.arcstudio.bnmsr.network;

import gq.arcstudio.bnmsr.api.AmethystKind;
import gq.arcstudio.curios.util.BnmsrUtils;
import gq.arcstudio.curios.util.ItemTable;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class ContainerModePacket {
    /**
     * The only data carried in the packet.
     */
    private final AmethystKind mode;
    /**
     * Item ids and NBT keys that handle compares against or writes, read by fixed index; filled
     * once by the static initializer.
     */
    private static final String[] strings;

    static {
        String[] decoded = new String[7];
        int count = 0;
        String data = "\002CYqC(M\027XN\\@ g\005RiuG>{\020YB\021\034^DbE w.UY{y?f\020D^\005\036@XfT";
        int dataLength = "\002CYqC(M\027XN\\@ g\005RiuG>{\020YB\021\034^DbE w.UY{y?f\020D^\005\036@XfT"
                .length();
        // Length of the first segment; after each segment, the char at the new offset gives the
        // length of the next one.
        char partLength = '\u0018';
        int offset = -1;
        outer: while (true) {
            offset++;
            String part = data.substring(offset, offset + partLength);
            int stage = -1;
            while (true) {
                int currentStage = stage;
                char[] chars = part.toCharArray();
                int charCount = chars.length;
                for (int index = 0; charCount > index; index++) {
                    char current = chars[index];
                    int key;
                    // Each char is XORed with one of seven keys chosen by its position modulo 7,
                    // so the key cycle restarts at the start of every segment.
                    switch (index % 7) {
                        case 0:
                            key = 113;
                            break;
                        case 1:
                            key = 55;
                            break;
                        case 2:
                            key = 54;
                            break;
                        case 3:
                            key = 3;
                            break;
                        case 4:
                            key = 38;
                            break;
                        case 5:
                            key = 76;
                            break;
                        default:
                            key = 18;
                            break;
                    }
                    chars[index] = (char) (current ^ key);
                }
                String value = new String(chars).intern();
                // Every segment of the first data string takes the default branch, because
                // continue outer resets stage to -1. Once that string runs out, the second string
                // is loaded, and its segments take case 0, which publishes the table when it ends.
                switch (currentStage) {
                    case 0:
                        decoded[count++] = value;
                        if ((offset += partLength) < dataLength) {
                            partLength = data.charAt(offset);
                            break;
                        }
                        strings = decoded;
                        break outer;
                    default:
                        decoded[count++] = value;
                        if ((offset += partLength) < dataLength) {
                            partLength = data.charAt(offset);
                            continue outer;
                        }
                        data = "\002CYqC(M\034^DbA)M\035R@fJ\020\023Y[pT\023t\030OSgy-|\030Z\021\034^DbE w.UY{y?f\020D^\012\027XN\\K%`\020PS";
                        dataLength = "\002CYqC(M\034^DbA)M\035R@fJ\020\023Y[pT\023t\030OSgy-|\030Z\021\034^DbE w.UY{y?f\020D^\012\027XN\\K%`\020PS".length();
                        partLength = '\u0013';
                        offset = -1;
                        break;
                }
                offset++;
                part = data.substring(offset, offset + partLength);
                stage = 0;
            }
        }
    }

    public ContainerModePacket(AmethystKind mode) {
        this.mode = mode;
    }

    public static void encode(ContainerModePacket msg, FriendlyByteBuf buf) {
        buf.m_130068_(msg.mode);
    }

    /**
     * Must read exactly what encode writes, in the same order.
     */
    public static ContainerModePacket decode(FriendlyByteBuf buf) {
        return new ContainerModePacket(buf.m_130066_(AmethystKind.class));
    }

    public static void handle(ContainerModePacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // The body is queued for the main server thread rather than run on the network thread.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // Without a sending player there is nothing to change.
            if (player == null) return;

            ItemStack currentItem = player.m_21120_(InteractionHand.MAIN_HAND);
            if (currentItem.m_41619_()) return;
            ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(currentItem.m_41720_());

            // Save current state before replacing item
            if (itemId != null) {
                String id = itemId.m_135815_();
                // Saving happens while the outgoing stack is still in hand, before the slot is
                // overwritten.
                if (id.equals(strings[1]))
                    BnmsrUtils.saveMiracleBox(player, currentItem);
            }

            // Get variant info from current item
            ItemTable.Variant variant = ItemTable.classify(currentItem);
            Item newItemType = ItemTable.getItem(msg.mode, variant.type);
            // With no replacement for this mode and type, or no registry key for it, the hand is
            // left unchanged.
            if (newItemType == null) return;
            ResourceLocation newItemId = ForgeRegistries.ITEMS.getKey(newItemType);
            if (newItemId == null) return;

            String newId = newItemId.m_135815_();
            ItemStack newItem = new ItemStack(newItemType);

            // Copy existing NBT
            CompoundTag tag = currentItem.m_41782_()
                    ? currentItem.m_41783_().m_6426_()
                    : new CompoundTag();

            // Add metadata based on target type
            if (newId.equals(strings[6])) {
                // A level of zero or below writes nothing, so any value the copied tag already
                // holds under that key stays.
                if (variant.level > 0)
                    tag.m_128405_(strings[3], variant.level);
            } else if (newId.equals(strings[5])) {
                if (variant.level > 0)
                    tag.m_128405_(strings[0], variant.level);
            }

            // Flag the replacement stack; box mode also stores the player's name
            tag.m_128379_(strings[4], true);
            if (msg.mode == AmethystKind.BOX) {
                tag.m_128359_(strings[2], player.m_6302_());
                tag.m_128379_("", true);
            }

            newItem.m_41751_(tag);

            // Runs after the tag is set, so loadMiracleBox works on the new stack with its copied
            // and added NBT.
            if (msg.mode == AmethystKind.BOX)
                BnmsrUtils.loadMiracleBox(player, newItem);

            // The slot is replaced last; each early return above leaves the original stack in
            // place.
            player.m_21008_(InteractionHand.MAIN_HAND, newItem);
        });
        // Marked handled at once, before the queued work has run.
        context.setPacketHandled(true);
    }
}
