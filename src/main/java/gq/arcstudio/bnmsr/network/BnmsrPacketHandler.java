package gq.arcstudio.bnmsr.network;

import gq.arcstudio.curios.util.BnmsrUtils;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class BnmsrPacketHandler {
	private static final String PROTOCOL_VERSION = "";
	public static final SimpleChannel INSTANCE;
	public static int registrationState = 0;

	static {
		// Decodes the channel id parts; each part is XOR-encoded with a repeating 7-value key
		String[] decoded = new String[2];
		int index = 0;
		String encoded = "%WsU\005*XwH_";
		int encodedLength = "%WsU\005*XwH_".length();
		char partLength = '\u0004';
		int position = -1;
		while (true) {
			position++;
			char[] chars = encoded.substring(position, position + partLength).toCharArray();
			for (int k = 0; k < chars.length; k++) {
				int key;
				switch (k % 7) {
					case 0:
						key = 72;
						break;
					case 1:
						key = 54;
						break;
					case 2:
						key = 26;
						break;
					case 3:
						key = 59;
						break;
					case 4:
						key = 45;
						break;
					case 5:
						key = 92;
						break;
					default:
						key = 46;
						break;
				}
				chars[k] = (char) (chars[k] ^ key);
			}
			decoded[index++] = new String(chars).intern();
			if ((position += partLength) >= encodedLength) {
				break;
			}
			partLength = encoded.charAt(position);
		}
		INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation(decoded[1], decoded[0]), () -> PROTOCOL_VERSION,
				clientVersion -> PROTOCOL_VERSION.equals(clientVersion), serverVersion -> PROTOCOL_VERSION.equals(serverVersion));
	}

	public static void register() {
		int id = 0;

		INSTANCE.registerMessage(id++,
				gq.arcstudio.bnmsr.network.ItemStoragePacket.class,
				gq.arcstudio.bnmsr.network.ItemStoragePacket::encode,
				gq.arcstudio.bnmsr.network.ItemStoragePacket::decode,
				gq.arcstudio.bnmsr.network.ItemStoragePacket::handle);
		INSTANCE.registerMessage(id++,
				gq.arcstudio.bnmsr.network.ModePacket.class,
				gq.arcstudio.bnmsr.network.ModePacket::encode,
				gq.arcstudio.bnmsr.network.ModePacket::decode,
				gq.arcstudio.bnmsr.network.ModePacket::handle);
		INSTANCE.registerMessage(id++,
				gq.arcstudio.bnmsr.network.ServerboundSentiItemPacket.class,
				gq.arcstudio.bnmsr.network.ServerboundSentiItemPacket::encode,
				gq.arcstudio.bnmsr.network.ServerboundSentiItemPacket::decode,
				gq.arcstudio.bnmsr.network.ServerboundSentiItemPacket::handle);
		INSTANCE.registerMessage(id++,
				gq.arcstudio.bnmsr.network.ContainerModePacket.class,
				gq.arcstudio.bnmsr.network.ContainerModePacket::encode,
				gq.arcstudio.bnmsr.network.ContainerModePacket::decode,
				gq.arcstudio.bnmsr.network.ContainerModePacket::handle);
		INSTANCE.registerMessage(id++,
				gq.arcstudio.bnmsr.network.ItemConvertPacket.class,
				gq.arcstudio.bnmsr.network.ItemConvertPacket::encode,
				gq.arcstudio.bnmsr.network.ItemConvertPacket::decode,
				gq.arcstudio.bnmsr.network.ItemConvertPacket::handle);
		INSTANCE.registerMessage(id++,
				gq.arcstudio.bnmsr.network.AltContainerModePacket.class,
				gq.arcstudio.bnmsr.network.AltContainerModePacket::encode,
				gq.arcstudio.bnmsr.network.AltContainerModePacket::decode,
				gq.arcstudio.bnmsr.network.AltContainerModePacket::handle);
		INSTANCE.registerMessage(id++,
				gq.arcstudio.bnmsr.network.ItemModePacket.class,
				gq.arcstudio.bnmsr.network.ItemModePacket::encode,
				gq.arcstudio.bnmsr.network.ItemModePacket::decode,
				gq.arcstudio.bnmsr.network.ItemModePacket::handle);
		INSTANCE.registerMessage(id++,
				gq.arcstudio.bnmsr.network.ItemActionPacket.class,
				gq.arcstudio.bnmsr.network.ItemActionPacket::encode,
				gq.arcstudio.bnmsr.network.ItemActionPacket::decode,
				gq.arcstudio.bnmsr.network.ItemActionPacket::handle);
		INSTANCE.registerMessage(id++,
				gq.arcstudio.bnmsr.network.StateChangePacket.class,
				gq.arcstudio.bnmsr.network.StateChangePacket::encode,
				gq.arcstudio.bnmsr.network.StateChangePacket::decode,
				gq.arcstudio.bnmsr.network.StateChangePacket::handle);
		INSTANCE.registerMessage(id++,
				SentiplayerSettingsPacket.class,
				SentiplayerSettingsPacket::write,
				SentiplayerSettingsPacket::read,
				SentiplayerSettingsPacket::handle);
		INSTANCE.registerMessage(id++,
				gq.arcstudio.bnmsr.network.ServerboundOpenSentiInventoryPacket.class,
				gq.arcstudio.bnmsr.network.ServerboundOpenSentiInventoryPacket::encode,
				gq.arcstudio.bnmsr.network.ServerboundOpenSentiInventoryPacket::decode,
				gq.arcstudio.bnmsr.network.ServerboundOpenSentiInventoryPacket::handle);
		INSTANCE.registerMessage(id++,
				gq.arcstudio.bnmsr.network.ServerCommandPacket.class,
				gq.arcstudio.bnmsr.network.ServerCommandPacket::write,
				gq.arcstudio.bnmsr.network.ServerCommandPacket::read,
				gq.arcstudio.bnmsr.network.ServerCommandPacket::handle);
		INSTANCE.registerMessage(id++,
				gq.arcstudio.bnmsr.network.ClientCommandPacket.class,
				gq.arcstudio.bnmsr.network.ClientCommandPacket::write,
				gq.arcstudio.bnmsr.network.ClientCommandPacket::read,
				gq.arcstudio.bnmsr.network.ClientCommandPacket::handle);
		if (registrationState == 0) {
			return;
		}
		BnmsrUtils.registrationToggle = !BnmsrUtils.registrationToggle;
	}
}
