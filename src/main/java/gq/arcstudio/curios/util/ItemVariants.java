package gq.arcstudio.curios.util;

import java.util.HashMap;
import java.util.Map;

import gq.arcstudio.bnmsr.api.LimeKind;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 物品变体工具类
 */
public class ItemVariants {
    
    /** 变体映射表：变体名 -> 按 LimeKind 序号排列的物品名 */
    public static final Map<String, String[]> variants = new HashMap<>();

    private static final String[] strings = decodeStrings();

    static {
        variants.put(strings[45], new String[] {strings[12], strings[17], strings[30], strings[30], strings[30], strings[43], strings[47], strings[33] });
        variants.put(strings[8], new String[] {strings[18], strings[26], strings[20], strings[20], strings[20], strings[10], strings[47], strings[33] });
        variants.put(strings[29], new String[] {strings[27], strings[42], strings[24], strings[24], strings[24], strings[4], strings[47], strings[33] });
        variants.put(strings[32], new String[] {strings[34], strings[41], strings[15], strings[15], strings[15], strings[6], strings[47], strings[33] });
    }

    /**
     * 解码字符串表：每段前一个字符给出下一段的长度
     */
    private static String[] decodeStrings() {
        String[] table = new String[49];
        int count = 0;
        String[] packed = {"Aq\005XL\016Gh\006LO9\017SZ\027JK3\005", "U`\007UE\024\015[h\015Qi\005MY<\000mv\020_L3\022Qd\020a_8\001@`\010RK\012\000^d\023M\012U`\007UE\012\002\\l\011\022Qd\020a_8\001@`\010RK\012\005Wi\015F\005T`\010WR\005Pi\005PI\016W}\020[D1\006VZ\027JK3\005\022Qd\020a_8\001@`\010RK\012\001^d\012]\005Pi\005PI\011Qd\020aH4\027]k\012Bj\010[u&\027Sc\002\004\\j\015L\017Qd\020aY!\002Tc;XO9\012J\015Au\035YF4\020AZ\027UC;\011Qd\020aZ=\014\\`\017Qd\020aH4\027]k;\\F4\015Q\004[a\010[\017Qd\020aY!\002Tc;\\F4\015Q\005Aq\005XL\020Pk\011MX\012\005[}\001Zu4\015[h\004\\j\012[\017Qd\020aY!\002Tc;]F4\024A\017Aq\013LO1<Qd\020aY>\012\\\017Qd\020aZ=\014\\`;\\F4\015Q\017Qd\020aH4\027]k;]F4\024A\005Qi\005IY\005Qi\005IY\011Qd\020aY!\002Tc Gk\015XC0\007mv\020QD0\020mk\005M^<\002AZ\001F^0\015Al\013P\005T`\010WR\021_l\026_I9\006mg\013Fu&\027Sv\014\017Qd\020aH4\027]k;XO9\012J\021_l\026_I9\006mg\013Fu&\027Sv\014\015Au\035YF4\020AZ\027UC;\014Qd\020aY%\032Ui\005MY\004Bj\010[\032\\d\027JS4\020mh\015LK6\017WZ\027JE;\006AZ\011QN\032\\d\027JS4\020mh\015LK6\017WZ\027JE;\006AZ\011QN\017Qd\020aZ=\014\\`;XO9\012J\017Qd\020aZ=\014\\`;]F4\024A\014Qd\020a_8\001@`\010RK\010W}\020[D1\006V\004\\j\015L\017Aq\013LO1<Qd\020aY>\012\\\014Qd\020aY%\032Ui\005MY\010Gh\006LO9\017S"};
        char[] firstLengths = {'\u0005', '\t'};
        for (int part = 0; part < packed.length; part++) {
            String data = packed[part];
            int end = data.length();
            char len = firstLengths[part];
            int pos = -1;
            while (true) {
                pos++;
                table[count++] = decode(data.substring(pos, pos + len));
                if ((pos += len) >= end) {
                    break;
                }
                len = data.charAt(pos);
            }
        }
        return table;
    }

    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 7) {
                case 0: mask = 50; break;
                case 1: mask = 5; break;
                case 2: mask = 100; break;
                case 3: mask = 62; break;
                case 4: mask = 42; break;
                case 5: mask = 85; break;
                default: mask = 99; break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }
    
    /**
     * 获取物品对应的变体
     */
    public static SkinInfo getVariant(ItemStack stack) {
        ResourceLocation regName = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (regName == null) return new SkinInfo(strings[45], 0);
        
        String namespace = regName.m_135827_();
        if (!namespace.equals(strings[40]) && !regName.m_135827_().equals(strings[31])) {
            return new SkinInfo(strings[45], 0);
        }
        String name = regName.m_135815_();
        
        String skinPath = strings[45];
        int skinIndex = 0;
        
        if (name.contains(strings[11])) {
            skinPath = strings[8];
            skinIndex = 1;
        } else if (name.contains(strings[28])) {
            skinPath = strings[29];
            skinIndex = 2;
        } else if (name.contains(strings[7])) {
            skinPath = strings[32];
            skinIndex = 3;
        } else {
            CompoundTag tag = stack.m_41783_();
            if (tag != null) {
                int tv = 1;
                if (tag.m_128441_(strings[16])) tv = tag.m_128451_(strings[16]);
                else if (tag.m_128441_(strings[25])) tv = tag.m_128451_(strings[25]);
                switch (tv) {
                    case 2: skinPath = strings[8]; skinIndex = 1; break;
                    case 3: skinPath = strings[29]; skinIndex = 2; break;
                    case 4: skinPath = strings[32]; skinIndex = 3; break;
                    default: skinPath = strings[45]; skinIndex = 0; break;
                }
            }
        }
        
        return new SkinInfo(skinPath, skinIndex);
    }
    
    /**
     * 按类型和变体名获取物品，未知变体名时使用默认变体
     */
    public static Item getItem(LimeKind kind, String skinName) {
        String[] result = variants.get(skinName);
        if (result == null) {
            result = variants.get(strings[14]);
        }
        String id = result[kind.ordinal()];
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(strings[39], id));
    }
    
    /**
     * 创建带NBT标签的ItemStack
     */
    public static ItemStack createStack(LimeKind kind, String skinName, int index) {
        Item item = getItem(kind, skinName);
        if (item == null) return ItemStack.f_41583_;
        
        ItemStack stack = new ItemStack(item);
        String pathName = ForgeRegistries.ITEMS.getKey(item).m_135815_();
        CompoundTag tag = new CompoundTag();
        
        if (pathName.equals(strings[37])) {
            tag.m_128405_(strings[36], index + 1);
        } else if (pathName.equals(strings[35])) {
            tag.m_128405_(strings[46], index + 1);
        }
        
        // 根据类型确定写入的名称
        String typeName = strings[19];
        String totalName = strings[23];
        
        if (kind == LimeKind.CLASSIC) {
            typeName = strings[0];
            totalName = strings[3];
        } else if (kind == LimeKind.EXTENDED) {
            typeName = strings[44];
            totalName = strings[9];
        } else if (kind == LimeKind.POLE) {
            typeName = strings[38];
            totalName = strings[13];
        } else if (kind == LimeKind.UMBRELLA) {
            typeName = strings[48];
            totalName = strings[1];
        }
        
        tag.m_128359_(strings[2], typeName);
        tag.m_128359_(strings[5], typeName);
        tag.m_128359_(strings[21], totalName);
        tag.m_128379_(strings[22], true);
        
        stack.m_41751_(tag);
        return stack;
    }
    
    /**
     * 变体信息内部类
     */
    public static class SkinInfo {
        public final String name;
        public final int index;
        
        public SkinInfo(String name, int index) {
            this.name = name;
            this.index = index;
        }
    }
}
