/*
 * Client-to-server request to open a Senti's inventory, carrying only the entity id as a four-byte
 * int. handle queues its checks for later; setPacketHandled is called at once. The queued work
 * runs a chain of early-return checks: sender present, player variable match, Senti type, then
 * ownership. It sets a persistent-data flag, opens the screen with the entity id and position as
 * extra data, and removes a persistent-data key afterwards. Every message and key comes from a
 * string table filled by the static block.
 */
package gq.arcstudio.bnmsr.network;

import gq.arcstudio.bnmsr.Bnmsr;
import gq.arcstudio.bnmsr.api.vars.BnmsrVariableManager;
import gq.arcstudio.curios.util.BnmsrUtils;

import java.util.function.Supplier;

import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

public class ServerboundOpenSentiInventoryPacket {

	private final int entityId;
	
	public ServerboundOpenSentiInventoryPacket(int entityId) {
		this.entityId = entityId;
	}
	
	public static void encode(ServerboundOpenSentiInventoryPacket pkt, FriendlyByteBuf buf) {
		buf.writeInt(pkt.entityId);
	}
	
	public static ServerboundOpenSentiInventoryPacket decode(FriendlyByteBuf buf) {
		return new ServerboundOpenSentiInventoryPacket(buf.readInt());
	}
	
	public static void handle(ServerboundOpenSentiInventoryPacket pkt, Supplier<NetworkEvent.Context> ctx) {
		// The checks and the screen opening run inside the queued work, not directly in handle.
		ctx.get().enqueueWork(() -> {
			ServerPlayer player = ctx.get().getSender();
			if (player == null) return;
			
			// 仅在玩家变量匹配时继续
			if(!strings[4].equalsIgnoreCase(BnmsrVariableManager.get(player, strings[5], false))) return;
			
			// A missing id gives null here, and the instanceof check below then ends the handler.
			Entity entity = player.m_9236_().m_6815_(pkt.entityId);
			// 调试信息
			Bnmsr.LOGGER.info(strings[1] + pkt.entityId + strings[6] + player.m_7755_().getString());
			if (!(entity instanceof SentiplayerEntity sentiEntity)) return;
			// 检查所有权
			if (!BnmsrUtils.isSentiplayerOwner(player, sentiEntity)) return;
			Bnmsr.LOGGER.info(strings[3] + player.m_7755_().getString());
			// 打开前设置标记
			player.getPersistentData().m_128379_(strings[0], true);
			// 打开Senti仓库
		    NetworkHooks.openScreen(player, new SentiInventoryMenuProvider(sentiEntity), buf -> {
		        // The id is written before the position, so any reader of this buffer must read
		        // them in that order.
		        buf.m_130130_(sentiEntity.m_19879_());
		        buf.m_130064_(sentiEntity.m_20183_());
		    });
		    // 打开后移除标记
		    player.getPersistentData().m_128473_(strings[2]);
		});
		// Runs before the queued work, so the packet counts as handled even when a check later
		// rejects it.
		ctx.get().setPacketHandled(true);
	}

	private static final String[] strings;

	// 解码字符串表
	static {
		String[] decoded = new String[7];
		int count = 0;
		String data = ".R\022\013xN\023?c\014\010or\016-H\020\012U~\014)N\015\021nt0\037Y\015\016oc@lN\032\011\177t\0118\034\013\027*~\012)R_\014btZ%R\011\035de\025>E_\027l1\037\"H\026\014s1\033.R\022\013xN\023?c\014\010or\016-H\020\012U~\014)N\015\021nt(\037Y\015\016oc@lS\017\035dx\024+\034\013\020o1\011)R\013\021*x\024:Y\021\014ec\003lZ\020\012*\0048N\012\035";
		int dataLength = ".R\022\013xN\023?c\014\010or\016-H\020\012U~\014)N\015\021nt0\037Y\015\016oc@lN\032\011\177t\0118\034\013\027*~\012)R_\014btZ%R\011\035de\025>E_\027l1\037\"H\026\014s1\033.R\022\013xN\023?c\014\010or\016-H\020\012U~\014)N\015\021nt(\037Y\015\016oc@lS\017\035dx\024+\034\013\020o1\011)R\013\021*x\024:Y\021\014ec\003lZ\020\012*\0048N\012\035".length();
		char chunkLength = '\u001b';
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
							key = 60;
							break;
						case 2:
							key = 127;
							break;
						case 3:
							key = 120;
							break;
						case 4:
							key = 10;
							break;
						case 5:
							key = 17;
							break;
						default:
							key = 122;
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
						data = "?L\032\033cp\026\017S\021\014x~\026\037Y\021\014c\015lZ\015\027g1\012 ]\006\035x1";
						dataLength = "?L\032\033cp\026\017S\021\014x~\026\037Y\021\014c\015lZ\015\027g1\012 ]\006\035x1".length();
						chunkLength = '\u0013';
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
