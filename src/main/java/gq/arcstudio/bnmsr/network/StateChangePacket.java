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
			
			if (packet.mode != ProceedKind.PROCEED) {
				try {
					// Capability is looked up reflectively; its state field is set and then synced to the player
					Capability<?> capability = (Capability<?>) Class.forName(strings[1]).getField(strings[0]).get(null);
					player.getCapability(capability, null).ifPresent((handler) -> {			
						try {					
							Class<?> aClass = handler.getClass();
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
					BnmsrUtils.bypassTransformationStall = true;
					method.invoke(null, player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), player);
					BnmsrUtils.bypassTransformationStall = false;
				}
			} catch (Exception exception) {
				BnmsrUtils.bypassTransformationStall = false;
			}
		});
		context.setPacketHandled(true);
	}
	
	private static final String[] strings;
	static {
	    final String[] S = new String[6];
	    int i = 0;
	    String s = " yJv\u0015':&tYf\u00117)5fTl\u0011%$2|Gf\u0004,P\u001eP\u007f\u0001=\u0016\u0017\u0015T\u007f@\"[\u000b\u0011F\u007fV1\u0006\u0008\u0019GjL<\u0010\u0016\u0004ZeJ#\u0018\u000a\u0014\u001beJ$\u0002\u000a\u0002^%a1\u0006\u0011\u0009Txb9\u0007\u0004\u0013Yn|$\u001a\u000b\u0015FF@48\u000a\u0014cj]9\u0014\u0007\u001cPxZ\u001eP\u007f\u0001=\u0016\u0017\u0015T\u007f@\"[\u000b\u0011F\u007fV1\u0006\u0008\u0019GjL<\u0010\u0016\u0004ZeJ#\u0018\u000a\u0014\u001b{]?\u0016\u0000\u0014@yJ#[1\u0002Te\\6\u001a\u0017\u001dT\u007fF?\u001b5\u0002\\EN*\u001d\u0004\u0004\\bd<\u0014\u0013\u0019FcF\u0000\u0007\u000a\u0013PoZ\"\u0010\u0013\u0003LeL\u0000\u0019\u0004\u0009Pyy1\u0007\u000c\u0011WgJ#";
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
	        S[i++] = new String(a).intern();
	        j += n;
	        if (j < l) {
	            n = s.charAt(j);
	            continue;
	        }
	        if (second)
	            break;
	        second = true;
	        s = "\u0004GjA#\u0013\u000a\u0002XT\\$\u0014\u0011\u0015\u0007\u0015MnL%\u0001\u0000";
	        l = s.length();
	        n = 15;
	        j = -1;
	    }
	    strings = S;
	   }
}
