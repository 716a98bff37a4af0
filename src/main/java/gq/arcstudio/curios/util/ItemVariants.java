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
        String[] packed = {"Aq\u0005XL\u000eGh\u0006LO9\u000fSZ\u0017JK3\u0005", "U`\u0007UE\u0014\u000d[h\u000dQi\u0005MY<\u0000mv\u0010_L3\u0012Qd\u0010a_8\u0001@`\u0008RK\u000a\u0000^d\u0013M\u000aU`\u0007UE\u000a\u0002\\l\u0009\u0012Qd\u0010a_8\u0001@`\u0008RK\u000a\u0005Wi\u000dF\u0005T`\u0008WR\u0005Pi\u0005PI\u000eW}\u0010[D1\u0006VZ\u0017JK3\u0005\u0012Qd\u0010a_8\u0001@`\u0008RK\u000a\u0001^d\u000a]\u0005Pi\u0005PI\u0009Qd\u0010aH4\u0017]k\u000aBj\u0008[u&\u0017Sc\u0002\u0004\\j\u000dL\u000fQd\u0010aY!\u0002Tc;XO9\u000aJ\u000dAu\u001dYF4\u0010AZ\u0017UC;\u0009Qd\u0010aZ=\u000c\\`\u000fQd\u0010aH4\u0017]k;\\F4\u000dQ\u0004[a\u0008[\u000fQd\u0010aY!\u0002Tc;\\F4\u000dQ\u0005Aq\u0005XL\u0010Pk\u0009MX\u000a\u0005[}\u0001Zu4\u000d[h\u0004\\j\u000a[\u000fQd\u0010aY!\u0002Tc;]F4\u0014A\u000fAq\u000bLO1<Qd\u0010aY>\u000a\\\u000fQd\u0010aZ=\u000c\\`;\\F4\u000dQ\u000fQd\u0010aH4\u0017]k;]F4\u0014A\u0005Qi\u0005IY\u0005Qi\u0005IY\u0009Qd\u0010aY!\u0002Tc Gk\u000dXC0\u0007mv\u0010QD0\u0010mk\u0005M^<\u0002AZ\u0001F^0\u000dAl\u000bP\u0005T`\u0008WR\u0011_l\u0016_I9\u0006mg\u000bFu&\u0017Sv\u000c\u000fQd\u0010aH4\u0017]k;XO9\u000aJ\u0011_l\u0016_I9\u0006mg\u000bFu&\u0017Sv\u000c\u000dAu\u001dYF4\u0010AZ\u0017UC;\u000cQd\u0010aY%\u001aUi\u0005MY\u0004Bj\u0008[\u001a\\d\u0017JS4\u0010mh\u000dLK6\u000fWZ\u0017JE;\u0006AZ\u0009QN\u001a\\d\u0017JS4\u0010mh\u000dLK6\u000fWZ\u0017JE;\u0006AZ\u0009QN\u000fQd\u0010aZ=\u000c\\`;XO9\u000aJ\u000fQd\u0010aZ=\u000c\\`;]F4\u0014A\u000cQd\u0010a_8\u0001@`\u0008RK\u0008W}\u0010[D1\u0006V\u0004\\j\u000dL\u000fAq\u000bLO1<Qd\u0010aY>\u000a\\\u000cQd\u0010aY%\u001aUi\u0005MY\u0008Gh\u0006LO9\u000fS"};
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
        return (Item) ForgeRegistries.ITEMS.getValue(new ResourceLocation(strings[39], id));
    }
    
    /**
     * 创建带NBT标签的ItemStack
     */
    public static ItemStack createStack(LimeKind kind, String skinName, int tex) {
        Item item = getItem(kind, skinName);
        if (item == null) return ItemStack.f_41583_;
        
        ItemStack stack = new ItemStack(item);
        String pathName = ForgeRegistries.ITEMS.getKey(item).m_135815_();
        CompoundTag tag = new CompoundTag();
        
        if (pathName.equals(strings[37])) {
            tag.m_128405_(strings[36], tex + 1);
        } else if (pathName.equals(strings[35])) {
            tag.m_128405_(strings[46], tex + 1);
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
