package gq.arcstudio.bnmsr.network;

import gq.arcstudio.bnmsr.api.GoldKind;
import gq.arcstudio.curios.util.BnmsrUtils;
import gq.arcstudio.curios.util.ItemTiers;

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

public class ItemActionPacket {
    private final GoldKind type;

    public ItemActionPacket(GoldKind type) {
        this.type = type;
    }

    public static void encode(ItemActionPacket msg, FriendlyByteBuf buf) {
        buf.m_130068_(msg.type);
    }

    public static ItemActionPacket decode(FriendlyByteBuf buf) {
        return new ItemActionPacket(buf.m_130066_(GoldKind.class));
    }

    public static void handle(ItemActionPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
            if (stack.m_41619_()) return;

            // The held item matching this path is handed to BnmsrUtils before the tier is computed
            ResourceLocation boxId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
            if (boxId != null && boxId.m_135815_().equals(strings[6])) {
                BnmsrUtils.saveMiracleBox(player, stack);
            }
            int tier = ItemTiers.tierOf(stack);
            Item targetItem = ItemTiers.findItem(msg.type, tier);

            if (targetItem != null) {
                ResourceLocation loc = ForgeRegistries.ITEMS.getKey(targetItem);
                if (loc == null) return;
                String path = loc.m_135815_();

                ItemStack newStack = new ItemStack(targetItem);
                CompoundTag tag = stack.m_41782_() ? stack.m_41783_().m_6426_() : new CompoundTag();

                if (path.equals(strings[0])) tag.m_128405_(strings[4], tier);
                // 记录Tags
                else if (path.equals(strings[5])) tag.m_128405_(strings[2], tier);

                tag.m_128379_(strings[1], true);
                if (msg.type == GoldKind.BOX) {
                    tag.m_128359_(strings[3], player.m_6302_());
                    tag.m_128379_("", true);
                }

                newStack.m_41751_(tag);

                if (msg.type == GoldKind.BOX) {
                    BnmsrUtils.loadMiracleBox(player, newStack);
                }
                // Replace the held item with the new stack
                player.m_21008_(InteractionHand.MAIN_HAND, newStack);
            }
        });
        context.setPacketHandled(true);
    }

    private static final String[] strings;

    static {
        String[] decoded = new String[7];
        int count = 0;
        String data = "\010c1ZK+{\030y.K";
        int dataLength = "\010c1ZK+{\030y.K".length();
        char chunkLength = '\u000b';
        int pos = -1;

        outer:
        while (true) {
            pos++;
            String chunk = data.substring(pos, pos + chunkLength);
            int stage = -1;

            while (true) {
                char[] chars = chunk.toCharArray();
                for (int index = 0; index < chars.length; index++) {
                    int key;
                    switch (index % 7) {
                        case 0:
                            key = 124;
                            break;
                        case 1:
                            key = 22;
                            break;
                        case 2:
                            key = 67;
                            break;
                        case 3:
                            key = 46;
                            break;
                        case 4:
                            key = 39;
                            break;
                        case 5:
                            key = 78;
                            break;
                        default:
                            key = 36;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ key);
                }
                String value = new String(chars).intern();

                switch (stage) {
                    case 0:
                        decoded[count++] = value;
                        if ((pos += chunkLength) < dataLength) {
                            chunkLength = data.charAt(pos);
                            break;
                        }
                        break outer;
                    default:
                        decoded[count++] = value;
                        if ((pos += chunkLength) < dataLength) {
                            chunkLength = data.charAt(pos);
                            continue outer;
                        }
                        // Switch to the second data block
                        data = "\036x.]U\021B\025n&Jx/J\025{\022\017b,\\B*{\010c1ZK+{\010\177&\\\005\023a-KU\024\010c1ZK+{\030y.Kx=P\016s-IS&\033\033c\"\\C'E\022I7[U:H\031I.GU/G\020s\034LH6\021\021\1771OD\"A#t,Vx=P\035e+";
                        dataLength = "\036x.]U\021B\025n&Jx/J\025{\022\017b,\\B*{\010c1ZK+{\010\177&\\\005\023a-KU\024\010c1ZK+{\030y.Kx=P\016s-IS&\033\033c\"\\C'E\022I7[U:H\031I.GU/G\020s\034LH6\021\021\1771OD\"A#t,Vx=P\035e+".length();
                        chunkLength = '\u0010';
                        pos = -1;
                        break;
                }
                pos++;
                chunk = data.substring(pos, pos + chunkLength);
                stage = 0;
            }
        }

        strings = decoded;
    }
}
