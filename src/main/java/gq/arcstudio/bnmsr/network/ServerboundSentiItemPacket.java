/*
 * Server-side swap of the player's main-hand item for the item that ItemTiers maps to the
 * requested GoldKind at the held item's tier. The new stack keeps the held stack's tag data and
 * adds tier and flag entries. For BOX it also gets the player's m_6302_ value and is passed to
 * loadMiracleBox. A held item whose registry path matches a table entry goes to saveMiracleBox
 * first. An empty hand, an unmapped kind or an unregistered result leaves the hand unchanged.
 */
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

public class ServerboundSentiItemPacket {

	private final GoldKind type;

	public ServerboundSentiItemPacket(GoldKind type) { this.type = type; }

	public static void encode(ServerboundSentiItemPacket msg, FriendlyByteBuf buf) {
		// The kind is written and read with GoldKind.class, so encode and decode must stay paired.
		buf.m_130068_(msg.type);
	}

	public static ServerboundSentiItemPacket decode(FriendlyByteBuf buf) {
		return new ServerboundSentiItemPacket(buf.m_130066_(GoldKind.class));
	}

	public static void handle(ServerboundSentiItemPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
		var ctx = ctxSupplier.get();
		ctx.enqueueWork(() -> {
			ServerPlayer player = ctx.getSender();
			if (player == null) return;

			ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
			if (held.m_41619_()) return;

			// 获取物品等级
			int tier;

			ResourceLocation key = ForgeRegistries.ITEMS.getKey(held.m_41720_());
			// The held stack is given to saveMiracleBox only for this one path. Both branches get
			// the tier the same way.
			if (key != null && key.m_135815_().equals(strings[4])) {
				BnmsrUtils.saveMiracleBox(player, held);
				tier = ItemTiers.tierOf(held); // 取相同等级
			} else {
				tier = ItemTiers.tierOf(held);
			}

			// 找出对应类型与等级的物品
			Item newItem = ItemTiers.findItem(msg.type, tier);
			// When no item exists for this kind and tier, nothing is replaced.
			if (newItem != null) {
				ResourceLocation newKey=ForgeRegistries.ITEMS.getKey(newItem);
				String path;
				if (newKey != null) {
					path = newKey.m_135815_();
				}else{
					return;
				}

				ItemStack newStack = new ItemStack(newItem);
				// Starts from the held stack's tag data when it has any, otherwise from an empty
				// tag. Existing entries are carried over unless overwritten below.
				CompoundTag tag = held.m_41782_() ? held.m_41783_().m_6426_() : new CompoundTag();

				// The tier goes under one of two keys, chosen by the new item's path. Any other
				// path gets no tier entry.
				if (path.equals(strings[6])) {
					tag.m_128405_(strings[0], tier);
				}else if(path.equals(strings[5])){
					tag.m_128405_(strings[2], tier);
				}

				// Set on every replacement, whatever the kind.
				tag.m_128379_(strings[3], true);

				if (msg.type == GoldKind.BOX) {
					tag.m_128359_(strings[1], player.m_6302_());
					tag.m_128379_("",true);
				}

				newStack.m_41751_(tag);
				// Called after m_41751_, so loadMiracleBox receives a stack that already carries
				// the tag built above.
				if (msg.type == GoldKind.BOX) {
					BnmsrUtils.loadMiracleBox(player, newStack);
				}
				player.m_21008_(InteractionHand.MAIN_HAND, newStack);
			}
		});
		// Marked handled before the queued swap runs, including swaps that later return early.
		ctx.setPacketHandled(true);
	}

	private static final String[] strings;

	// 解码字符串表
	static {
		String[] decoded = new String[7];
		int count = 0;
		String data = "8\015\000;.jT(\027\037*\035|\177>\035\034(6g\005#\017\034*0\022?\014\035='kT8\015\000;.jT8\021\027=\020.\026\037<0Pm%\000\027+\035ne%\025\021!\021\000.!cn\023\032\0357\035|\177-\013\032";
		int dataLength = "8\015\000;.jT(\027\037*\035|\177>\035\034(6g\005#\017\034*0\022?\014\035='kT8\015\000;.jT8\021\027=\020.\026\037<0Pm%\000\027+\035ne%\025\021!\021\000.!cn\023\032\0357\035|\177-\013\032".length();
		char chunkLength = '\u0014';
		int offset = -1;
		outer:
		while (true) {
			offset++;
			String chunk = data.substring(offset, offset + chunkLength);
			int pass = -1;
			while (true) {
				char[] chars = chunk.toCharArray();
				for (int j = 0; j < chars.length; j++) {
					int key;
					switch (j % 7) {
						case 0:
							key = 76;
							break;
						case 1:
							key = 120;
							break;
						case 2:
							key = 114;
							break;
						case 3:
							key = 79;
							break;
						case 4:
							key = 66;
							break;
						case 5:
							key = 15;
							break;
						default:
							key = 11;
							break;
					}
					chars[j] = (char) (chars[j] ^ key);
				}
				String value = new String(chars).intern();
				switch (pass) {
					case 0:
						decoded[count++] = value;
						if ((offset += chunkLength) < dataLength) {
							chunkLength = data.charAt(offset);
							break;
						}
						strings = decoded;
						break outer;
					default:
						decoded[count++] = value;
						if ((offset += chunkLength) < dataLength) {
							chunkLength = data.charAt(offset);
							continue outer;
						}
						data = "+\015\023=&fj\"'\006:0{g)'\037&0nh \035---w\0138\015\000;.jT(\027\037*";
						dataLength = "+\015\023=&fj\"'\006:0{g)'\037&0nh \035---w\0138\015\000;.jT(\027\037*".length();
						chunkLength = '\u001b';
						offset = -1;
						break;
				}
				offset++;
				chunk = data.substring(offset, offset + chunkLength);
				pass = 0;
			}
		}
	}
}
