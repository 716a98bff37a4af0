/*
 * Carries one ItemKind from client to server and, on the server thread, replaces the sender's
 * main-hand stack with the item that ItemLookup maps for that kind and for the held stack's
 * variant. encode and decode handle only the kind, so the two must stay in step. handle carries
 * the held stack's tag onto the new stack, adds a tier integer for two target paths, sets a
 * boolean flag, and for BOX also records the player's m_6302_ and passes the new stack to
 * BnmsrUtils.loadMiracleBox. The key strings come from the table strings, built once when the
 * class loads.
 */
package gq.arcstudio.bnmsr.network;

import gq.arcstudio.bnmsr.api.ItemKind;
import gq.arcstudio.curios.util.BnmsrUtils;
import gq.arcstudio.curios.util.ItemLookup;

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

public class ItemConvertPacket {
	
	private final ItemKind kind;
	
	public ItemConvertPacket(ItemKind kind) {
		this.kind = kind;
	}
	
	public static void encode(ItemConvertPacket packet, FriendlyByteBuf buffer) {
		buffer.m_130068_(packet.kind);
	}
	
	public static ItemConvertPacket decode(FriendlyByteBuf buffer) {
		return new ItemConvertPacket(buffer.m_130066_(ItemKind.class));
	}
	
	public static void handle(ItemConvertPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Work is queued to run on the main server thread, not the network thread;
		// setPacketHandled runs right after queuing, before that work runs.
		context.enqueueWork(() -> {
			
			ServerPlayer player = context.getSender();
			// getSender is null when no player sent the packet, and then nothing is done.
			if (player == null)
			    return;
			ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
			if (stack.m_41619_())
			    return;
			ResourceLocation resource = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
			// A held stack whose registry path equals strings[0] is first saved through
			// BnmsrUtils.saveMiracleBox, and conversion still goes on afterwards.
			if (resource != null && resource.m_135815_().equals(strings[0]))
				BnmsrUtils.saveMiracleBox(player, stack);
			
			ItemLookup.Variant variant = ItemLookup.classify(stack);
			// A null item means there is no conversion for this kind and variant pair, so the held
			// stack stays as it is.
			Item item = ItemLookup.getItem(packet.kind, variant.kind);
			if (item != null) {
				resource = ForgeRegistries.ITEMS.getKey(item);
				if (resource == null)
				    return;
				String path = resource.m_135815_();
				ItemStack convertedStack = new ItemStack(item);
				// Starts from the held stack's tag when m_41782_ reports one, else an empty
				// CompoundTag, so existing data carries over.
				CompoundTag nbtTag = stack.m_41782_() ? stack.m_41783_().m_6426_() : new CompoundTag();
				// Only two target paths get the tier, each under its own key, and a tier of zero
				// or less is never written; for example, tier 3 converting to the strings[5] item
				// stores 3 under strings[2].
				if (path.equals(strings[5])) {
					if (variant.tier > 0)
						nbtTag.m_128405_(strings[2], variant.tier);
				} else if (path.equals(strings[3]))
					if (variant.tier > 0)
					    nbtTag.m_128405_(strings[6], variant.tier);
				// This flag is set on every converted stack, whatever the kind.
				nbtTag.m_128379_(strings[4], true);
				if (packet.kind == ItemKind.BOX) {
					nbtTag.m_128359_(strings[1], player.m_6302_());
					nbtTag.m_128379_("", true);
				}
				convertedStack.m_41751_(nbtTag);
				
				// loadMiracleBox runs after the tag is attached, so it sees the owner name and the
				// flags.
				if (packet.kind == ItemKind.BOX)
					BnmsrUtils.loadMiracleBox(player, convertedStack);
				
				// Replacing the slot is the last step, so any early return above leaves the
				// original stack in the hand.
				player.m_21008_(InteractionHand.MAIN_HAND, convertedStack);
			}
				
			
		});
		context.setPacketHandled(true);
	}
	
	private static final String[] strings;
	static {
	    // Seven entries, one for each segment decoded below; the starting length 17 is that of the
	    // first segment.
	    final String[] S = new String[7];
	    int i = 0;
	    String s = "3MZ\021lOQ\001FG\010PP@?W@\0051SF\025}\017-PG\002jGk<AM/{JQ,";
	    int l = s.length();
	    char n = 17;
	    int j = -1;
	    boolean second = false;
	    // Length-prefixed segments of two encoded strings, each XOR-decoded with a 7-byte key
	    while (true) {
	        // j starts at -1 and is bumped before each substring, which steps past the length char
	        // read at the end of the previous segment.
	        j++;
	        char[] a = s.substring(j, j + n).toCharArray();
	        for (int k = 0; k < a.length; k++) {
	            int key;
	            switch (k % 7) {
	            case 0: key = 94; break;
	            case 1: key = 36; break;
	            case 2: key = 40; break;
	            case 3: key = 112; break;
	            case 4: key = 15; break;
	            case 5: key = 35; break;
	            default: key = 52; break;
	            }
	            a[k] ^= key;
	        }
	        // Interning makes equal decoded values share one instance.
	        S[i++] = new String(a).intern();
	        j += n;
	        // Once j passes the end, the current encoded string is used up; the first time,
	        // decoding moves on to the second string, whose first segment is 13 chars long.
	        if (j < l) {
	            n = s.charAt(j);
	            continue;
	        }
	        if (second)
	            break;
	        second = true;
	        s = "<AM/|TU,Iw\037}A\020<JE\003}|R7\\M\024PBZ7I\0213MZ\021lOQ\001FG\010PP@?W@\016-SI\002b|[,Fw\004fFF";
	        l = s.length();
	        n = 13;
	        j = -1;
	    }
	    strings = S;
	   }
}
