package gq.arcstudio.bnmsr.network;

import gq.arcstudio.bnmsr.api.CarrotKind;
import gq.arcstudio.curios.util.BnmsrItems;
import gq.arcstudio.curios.util.BnmsrUtils;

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

public class AltContainerModePacket {
    private final CarrotKind mode;
    private static final String[] strings;

    static {
        String[] decoded = new String[7];
        int count = 0;
        String data = "\006\024M$1oJ\031\001F/6~r*\024K3&\020\027\016O%&Ts\034\030G2\013j{\034\015";
        int dataLength = "\006\024M$1oJ\031\001F/6~r*\024K3&\020\027\016O%&Ts\034\030G2\013j{\034\015"
                .length();
        char partLength = '\u0013';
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
                    switch (index % 7) {
                        case 0:
                            key = 117;
                            break;
                        case 1:
                            key = 96;
                            break;
                        case 2:
                            key = 34;
                            break;
                        case 3:
                            key = 86;
                            break;
                        case 4:
                            key = 84;
                            break;
                        case 5:
                            key = 11;
                            break;
                        default:
                            key = 21;
                            break;
                    }
                    chars[index] = (char) (current ^ key);
                }
                String value = new String(chars).intern();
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
                        data = "\031\001F/6~r*\023J?1gq\021\030\011P77gp*\002M.\013xa\024\023J\005\032\027L3&\023\031\001F/6~r*\023J?1gq*\024K3&\021\030\011P77gp*\002M.\013xa\024\023J";
                        dataLength = "\031\001F/6~r*\023J?1gq\021\030\011P77gp*\002M.\013xa\024\023J\005\032\027L3&\023\031\001F/6~r*\023J?1gq*\024K3&\021\030\011P77gp*\002M.\013xa\024\023J".length();
                        partLength = '\u000e';
                        offset = -1;
                        break;
                }
                offset++;
                part = data.substring(offset, offset + partLength);
                stage = 0;
            }
        }
    }

    public AltContainerModePacket(CarrotKind mode) {
        this.mode = mode;
    }

    public static void encode(AltContainerModePacket msg, FriendlyByteBuf buf) {
        buf.m_130068_(msg.mode);
    }

    public static AltContainerModePacket decode(FriendlyByteBuf buf) {
        return new AltContainerModePacket(buf.m_130066_(CarrotKind.class));
    }

    public static void handle(AltContainerModePacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            ItemStack currentItem = player.m_21120_(InteractionHand.MAIN_HAND);
            if (currentItem.m_41619_()) return;
            ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(currentItem.m_41720_());

            // Save current state before replacing item
            if (itemId != null) {
                String id = itemId.m_135815_();
                if (id.equals(strings[3]))
                    BnmsrUtils.saveMiracleBox(player, currentItem);
            }

            // Get variant info from current item
            BnmsrItems.TypeInfo variant = BnmsrItems.classify(currentItem);
            Item newItemType = BnmsrItems.getItem(msg.mode, variant.label);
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
            if (newId.equals(strings[2])) {
                tag.m_128405_(strings[5], variant.tier);
            } else if (newId.equals(strings[6])) {
                tag.m_128405_(strings[0], variant.tier);
            }

            // Flag the replacement stack; box mode also stores the player's name
            tag.m_128379_(strings[1], true);
            if (msg.mode == CarrotKind.BOX) {
                tag.m_128359_(strings[4], player.m_6302_());
                tag.m_128379_("", true);
            }

            newItem.m_41751_(tag);

            if (msg.mode == CarrotKind.BOX)
                BnmsrUtils.loadMiracleBox(player, newItem);

            player.m_21008_(InteractionHand.MAIN_HAND, newItem);
        });
        context.setPacketHandled(true);
    }
}
