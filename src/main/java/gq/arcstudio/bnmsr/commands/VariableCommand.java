/*
 * Implements a command that sets or reads a registered variable, either on selected entities or on
 * a null-target slot, and returns the resulting text. Arguments are parsed into an action, key,
 * selector and an optional value or comparison string. The key is then checked against the
 * registry's scope flags and the caller's permission, and the selector is resolved to entities.
 * The set path writes each target and may forward the change over the network, while the read path
 * returns the value or a true/false comparison. All message and keyword text comes from the static
 * array filled at class load.
 */
package gq.arcstudio.bnmsr.commands;

import gq.arcstudio.bnmsr.api.command.BnmsrCommand;
import gq.arcstudio.bnmsr.api.command.CommandSourceInfo;
import gq.arcstudio.bnmsr.api.vars.BnmsrVariableManager;
import gq.arcstudio.bnmsr.api.vars.VariableEntry;
import gq.arcstudio.bnmsr.api.vars.VariableRegistry;
import gq.arcstudio.bnmsr.network.BnmsrPacketHandler;
import gq.arcstudio.bnmsr.network.ClientCommandPacket;
import gq.arcstudio.bnmsr.network.ServerCommandPacket;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.PacketDistributor;

public class VariableCommand implements BnmsrCommand {
	@Override public String getName(){return strings[19];}
	@Override public String execute(CommandSourceInfo source,List<String>args) throws Exception{
		// Any call with fewer than two arguments is rejected before the action is examined.
		if(args.size()<2)throw new IllegalArgumentException();
		String action=args.get(0),key,sel,val=null,compare=null;
		if(action.equalsIgnoreCase(strings[16])){
			// When the selector is omitted, strings[10] is used for silent sources or those with a
			// sender, and strings[7] otherwise.
			if(args.size() == 3){key=args.get(1);sel=source.isSilent()||source.getSender()!=null?strings[10]:strings[7];val=args.get(2);}
			else if(args.size() >= 4){key=args.get(1);sel=args.get(2);val=args.get(3);}
			else throw new IllegalArgumentException();
		}else if(action.equalsIgnoreCase(strings[14])){
			// For this action the omitted-selector default is strings[13] or strings[5], chosen by
			// the same sender/silent test as above, and a fourth argument becomes the comparison
			// string.
			if(args.size() == 2){key=args.get(1);sel=source.isSilent()||source.getSender()!=null?strings[13]:strings[5];}
			else if(args.size() == 3){key=args.get(1);sel=args.get(2);}
			else{key=args.get(1);sel=args.get(2);compare=args.get(3);}
		}
		else throw new IllegalArgumentException();
		// An unknown key fails with an IllegalArgumentException carrying strings[3].
		VariableEntry varEntry=VariableRegistry.find(key).orElseThrow(()->new IllegalArgumentException(strings[3]));
		// Silent sources may only touch global variables, and non-silent ones only per-entity
		// variables.
		if(source.isSilent()&&!varEntry.isGlobal())throw new IllegalArgumentException(strings[12]);
		if(!source.isSilent()&&!varEntry.isPerEntity())throw new IllegalArgumentException(strings[9]);
		// players without permission level 2 may only target themselves
		if(!source.isSilent()&&source.getServerPlayer()!=null&&!source.getServerPlayer().m_20310_(2))
			if(!EntitySelectors.select(sel,source.getSender(),source.getLevel(),source.isSilent()).stream().allMatch(ent->ent==source.getServerPlayer())||sel.equals(strings[5]))
				throw new IllegalAccessException(strings[4]);
		// Targets are resolved again here for the real work, independent of the permission check
		// above.
		List<Entity>targets=EntitySelectors.select(sel,source.getSender(),source.getLevel(),source.isSilent());
		// An empty selection ends the command with strings[8], unless the selector is strings[5],
		// which writes or reads the null target instead.
		if(targets.isEmpty()&&!sel.equals(strings[5]))return strings[8];
		if(action.equalsIgnoreCase(strings[15])){
			if(sel.equals(strings[5])){
				BnmsrVariableManager.setValue(null,key,val,source.isSilent());
				// Propagation runs only for non-recursive calls on variables that are both global
				// and per-entity, which keeps a relayed packet from being forwarded again.
				if(!source.isRecursive()&&varEntry.isGlobal()&&varEntry.isPerEntity()){
					if(source.isSilent())BnmsrPacketHandler.INSTANCE.sendToServer(new ServerCommandPacket(strings[0]+key+strings[11]+val));
					else BnmsrPacketHandler.INSTANCE.send(PacketDistributor.ALL.noArg(),new ClientCommandPacket(strings[2]+key+strings[20]+val));
				}
				return val;
			}
			// Each target is written, but only ServerPlayer targets receive a client packet on the
			// non-silent path.
			for(Entity target:targets){
				BnmsrVariableManager.setValue(target,key,val,source.isSilent());
				if(!source.isRecursive()&&varEntry.isGlobal()&&varEntry.isPerEntity()){
					if(source.isSilent())BnmsrPacketHandler.INSTANCE.sendToServer(new ServerCommandPacket(strings[1]+key+strings[17]+val));
					else if(target instanceof ServerPlayer player)BnmsrPacketHandler.INSTANCE.sendTo(new ClientCommandPacket(strings[22]+key+strings[18]+val),player.f_8906_.f_9742_,NetworkDirection.PLAY_TO_CLIENT);
				}
			}
			return val;
		}
		// Actions other than strings[21] return an empty string.
		if(!action.equalsIgnoreCase(strings[21]))return"";
		String value=sel.equals(strings[5])?BnmsrVariableManager.get(null,key,source.isSilent()):targets.isEmpty()?varEntry.getDefaultValue():BnmsrVariableManager.get(targets.get(0),key,source.isSilent());
		// With a comparison string, the result is "true" or "false" from a case-insensitive match
		// against the read value.
		return compare==null?value:String.valueOf(compare.equalsIgnoreCase(value));
	}
	@Override public String getDescription(){return strings[6];}
	/**
	 * Filled once by the static initializer below and indexed by fixed positions throughout the
	 * class.
	 */
	private static final String[]strings;
	static{
		String[]decoded=new String[23];
		int count=0;
		// two packed blocks; every chunk after the first is preceded by its length
		String[]packed={"L P(Nw1\0227\004~\013L P(Nw1\0227\004~\013L P(Nw1\0227\004~\032\002=\0353Nku\022|\0220BvcO$\021,\001p\177\012<\037)A \002=\0353Nku\022|\0220BvcO$\021,\001k~>\"\025,Blb\022;\0370\006\006>\037<Ni\035&7\004-\017jcA!\025*\\%pA\020>\023|W1\0273\0027Ng}\004\006\006>\037<Ni\021\017=P;Aqx\025+P3Nqr\0117\024\036\002=\0353Nku\022|\0220BvcO$\021,\001f}\0107\036*pj\177\015+\002!!\010A5\0341Md}A\036\002=\0353Nku\022|\0220BvcO$\021,\001vt\023$\025,pj\177\015+\002!!\003\0067\004\003\0227\004\003\0227\004","A\022\003~\004A\022\003~\003\0273\002\010A5\0341Md}A\003\0067\004\013L P(Nw1\0227\004~"};
		int[]firstChunkLength={11,4};
		for(int part=0;part<packed.length;part++){
			String data=packed[part];
			// The first chunk of each block has the fixed length from firstChunkLength, so the
			// block's first character is already data.
			int length=data.length(),chunkLength=firstChunkLength[part],pos=0;
			while(true){
				char[]chars=data.substring(pos,pos+chunkLength).toCharArray();
				for(int i=0;i<chars.length;i++){
					int xorKey;
					// Each character is XORed with a seven-value key cycle that restarts at every
					// chunk.
					switch(i%7){case 0:xorKey=97;break;case 1:xorKey=82;break;case 2:xorKey=112;break;case 3:xorKey=94;break;case 4:xorKey=47;break;case 5:xorKey=5;break;default:xorKey=17;break;}
					chars[i]=(char)(chars[i]^xorKey);
				}
				decoded[count++]=new String(chars).intern();
				if((pos+=chunkLength)>=length)break;
				// The length prefix is read raw, without the XOR step, and pos moves past it to
				// the chunk's first character.
				chunkLength=data.charAt(pos++);
			}
		}
		strings=decoded;
	}
}
