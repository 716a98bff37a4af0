/*
 * Carries one ProceedKind from client to server, where handle acts on the sending player in two
 * steps on the server thread. For any mode other than PROCEED, it reads a Capability from a static
 * field found by reflection. It then writes the mode's value into a field of the player's handler
 * and calls a method on that handler which takes the player as an Entity. Then, for every mode, it
 * finds a public method by name on another class and invokes it with the player, raising
 * BnmsrUtils.bypassTransformationStall only while that call runs.
 */
package gq.arcstudio.bnmsr.network;

import gq.arcstudio.bnmsr.api.ProceedKind;
import gq.arcstudio.curios.util.BnmsrUtils;

import java.lang.reflect.Method;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.network.NetworkEvent;

public class StateChangePacket {
	
	private final ProceedKind mode;
	
	public StateChangePacket(ProceedKind mode) {
		this.mode = mode;
	}
	
	public static void encode(StateChangePacket packet, FriendlyByteBuf buffer) {
		buffer.m_130068_(packet.mode);
	}
	
	public static StateChangePacket decode(FriendlyByteBuf buffer) {
		return new StateChangePacket(buffer.m_130066_(ProceedKind.class));
	}
	
	public static void handle(StateChangePacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			
			ServerPlayer player = context.getSender();
			if (player == null)
			    return;
			
			// PROCEED skips the capability update but still reaches the second step.
			if (packet.mode != ProceedKind.PROCEED) {
				try {
					// Capability is looked up reflectively; its state field is set and then synced to the player
					Capability<?> capability = (Capability<?>) Class.forName(strings[1]).getField(strings[0]).get(null);
					// A null side asks for the capability with no direction; if the player lacks
					// it, ifPresent runs nothing.
					player.getCapability(capability, null).ifPresent((handler) -> {			
						try {					
							Class<?> aClass = handler.getClass();
							// The field and method are found on the handler's runtime class, so
							// both must be public; an exception here is caught and the second step
							// still runs.
							aClass.getField(strings[4]).set(handler, packet.mode.getValue());
							aClass.getMethod(strings[3], Entity.class).invoke(handler, player);
						} catch (Exception e) {
						}				
					});
				} catch (Exception exception) {}
			}
			
			try {
				Class<?> aClass = Class.forName(strings[2]);
				Method method = null;
				// Matching is by name only, among public methods including inherited ones, and the
				// first match that getMethods returns wins.
				for (Method aMethod : aClass.getMethods())
					try {
						if (aMethod.getName().equals(strings[5])) {
							method = aMethod;
							break;
						}
					} catch (Exception exception) {
						throw exception;
					}
				if (method != null) {
					// The flag is raised only around the invoke, and the catch below lowers it
					// again if the call throws, so it is not left true.
					BnmsrUtils.bypassTransformationStall = true;
					// A null receiver requires the target to be static; it gets m_9236_, m_20185_,
					// m_20186_ and m_20189_ of the player, then the player, in that order.
					method.invoke(null, player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), player);
					BnmsrUtils.bypassTransformationStall = false;
				}
			} catch (Exception exception) {
				// Any failure in lookup or invoke ends the handler with the flag false.
				BnmsrUtils.bypassTransformationStall = false;
			}
		});
		context.setPacketHandled(true);
	}
	
	private static final String[] strings;
	static {
	    // Six entries, decoded as in ItemConvertPacket; the first segment is 27 chars long, and
	    // the second encoded string starts with a segment of 15.
	    final String[] S = new String[6];
	    int i = 0;
	    String s = " yJv\025':&tYf\0217)5fTl\021%$2|Gf\004,P\036P\177\001=\026\027\025T\177@\"[\013\021F\177V1\006\010\031GjL<\020\026\004ZeJ#\030\012\024\033eJ$\002\012\002^%a1\006\021\011Txb9\007\004\023Yn|$\032\013\025FF@48\012\024cj]9\024\007\034PxZ\036P\177\001=\026\027\025T\177@\"[\013\021F\177V1\006\010\031GjL<\020\026\004ZeJ#\030\012\024\033{]?\026\000\024@yJ#[1\002Te\\6\032\027\035T\177F?\0335\002\\EN*\035\004\004\\bd<\024\023\031FcF\000\007\012\023PoZ\"\020\023\003LeL\000\031\004\011Pyy1\007\014\021WgJ#";
	    int l = s.length();
	    char n = 27;
	    int j = -1;
	    boolean second = false;
	    // Length-prefixed segments of two encoded strings, each XOR-decoded with a 7-byte key
	    while (true) {
	        j++;
	        char[] a = s.substring(j, j + n).toCharArray();
	        for (int k = 0; k < a.length; k++) {
	            int key;
	            switch (k % 7) {
	            case 0: key = 112; break;
	            case 1: key = 53; break;
	            case 2: key = 11; break;
	            case 3: key = 47; break;
	            case 4: key = 80; break;
	            case 5: key = 117; break;
	            default: key = 101; break;
	            }
	            a[k] ^= key;
	        }
	        // Interning makes equal decoded values share one instance.
	        S[i++] = new String(a).intern();
	        j += n;
	        if (j < l) {
	            n = s.charAt(j);
	            continue;
	        }
	        // The loop ends only after the second encoded string is used up; reaching the end of
	        // the first switches to the second.
	        if (second)
	            break;
	        second = true;
	        s = "\004GjA#\023\012\002XT\\$\024\021\025\007\025MnL%\001\000";
	        l = s.length();
	        n = 15;
	        j = -1;
	    }
	    strings = S;
	   }
}
