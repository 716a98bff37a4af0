package gq.arcstudio.bnmsr.util;

import gq.arcstudio.bnmsr.api.RedKind;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.nastyasmiraclestonesmod.network.NastyasMiracleStonesModModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 道具分类、道具堆栈构造以及与玩家Capability之间的槽位同步。
 */
public class Flags {

    // ================================================================
    // 字符串表
    // ================================================================

    private static final String[] strings;

    /** Switches read by the curio utilities. */
    public static boolean flag, bypassChecksFlag;

    static {
        String[] tbl = new String[46];
        int idx = 0;
        String frags = "CO\015&\023D^\0038\006kFGO\015)\014lrh^\005/\021\022GO\015)\014lrhH\000+\007jF]K\010/\004E_\0163\021ZC\036+\000c|hH\0032<|mVY\004\004E_\0163 BD\005,\012j}hY\030%\015jjhD\0159\027fxDu\0112\027jwDC\003$\004XD\0252\004UF\031/\004]K\010/\020GO\015)\014lrhL\015$<exSO\022GO\015)\014lrhH\000+\007jFUF\031/\014GO\015)\014lrhK\001%\010\023GO\015)\014lrhM\000#\007jkh^\011+\017\004]K\010/\020GO\015)\014lrhL\015$<}lUS\024GO\015)\014lrhL\011+\027g|Eu\030#\006}\032YK\037>\032njhG\0058\002luRu\037>\014a|Du\001%\007\020GO\015)\014lrhL\015$<{|VF\021GO\015)\014lrhK\001%\010Pm^O\036\017GO\015)\014lrhL\011+\027g|E\024GO\015)\014lrhL\011+\027g|Eu\030#\006}\016GO\015)\014lrhM\000#\007jk\032YK\037>\032njhG\0058\002luRu\037>\014a|Du\001%\007\022GO\015)\014lrhH\000+\007jFXD\0252\021GO\015)\014lrhK\001%\010Pm^O\036\004CO\015&\020GO\015)\014lrhL\015$<muBO\023GO\015)\014lrhM\000#\007jkhX\031(\032\021ZC\036+\000c|hH\0032<|mVY\004\023GO\015)\014lrhM\000#\007jkhE\0023\033\004XD\0252\005GF\015#\015\017GO\015)\014lrhL\011+\027g|E\013GO\015)\014lrhL\015$\022GO\015)\014lrhH\000+\007jFCO\015&\023GO\015)\014lrhM\000#\007jkh@\015.\006\022GO\015)\014lrhH\000+\007jFE_\0163";
        int len = "CO\015&\023D^\0038\006kFGO\015)\014lrh^\005/\021\022GO\015)\014lrhH\000+\007jF]K\010/\004E_\0163\021ZC\036+\000c|hH\0032<|mVY\004\004E_\0163 BD\005,\012j}hY\030%\015jjhD\0159\027fxDu\0112\027jwDC\003$\004XD\0252\004UF\031/\004]K\010/\020GO\015)\014lrhL\015$<exSO\022GO\015)\014lrhH\000+\007jFUF\031/\014GO\015)\014lrhK\001%\010\023GO\015)\014lrhM\000#\007jkh^\011+\017\004]K\010/\020GO\015)\014lrhL\015$<}lUS\024GO\015)\014lrhL\011+\027g|Eu\030#\006}\032YK\037>\032njhG\0058\002luRu\037>\014a|Du\001%\007\020GO\015)\014lrhL\015$<{|VF\021GO\015)\014lrhK\001%\010Pm^O\036\017GO\015)\014lrhL\011+\027g|E\024GO\015)\014lrhL\011+\027g|Eu\030#\006}\016GO\015)\014lrhM\000#\007jk\032YK\037>\032njhG\0058\002luRu\037>\014a|Du\001%\007\022GO\015)\014lrhH\000+\007jFXD\0252\021GO\015)\014lrhK\001%\010Pm^O\036\004CO\015&\020GO\015)\014lrhL\015$<muBO\023GO\015)\014lrhM\000#\007jkhX\031(\032\021ZC\036+\000c|hH\0032<|mVY\004\023GO\015)\014lrhM\000#\007jkhE\0023\033\004XD\0252\005GF\015#\015\017GO\015)\014lrhL\011+\027g|E\013GO\015)\014lrhL\015$\022GO\015)\014lrhH\000+\007jFCO\015&\023GO\015)\014lrhM\000#\007jkh@\015.\006\022GO\015)\014lrhH\000+\007jFE_\0163".length();
        char bsize = '\u0004';
        int off = -1;
        boolean secondPart = false;
        // 每段前一个字符给出下一段的长度，共两组数据
        while (true) {
            off++;
            tbl[idx++] = decode(frags.substring(off, off + bsize));
            off += bsize;
            if (off < len) {
                bsize = frags.charAt(off);
                continue;
            }
            if (secondPart) {
                break;
            }
            secondPart = true;
            frags = "D^\0038\006kFGO\015)\014lrh^\005/\021\020UD\0019\021P\177^R\011.<nw^G\004UF\031/\014GO\015)\014lrhK\001%\010\023GO\015)\014lrhM\000#\007jkhH\000?\006\020GO\015)\014lrhL\015$<`wNR\015GO\015)\014lrhH\000+\007j\005GF\015#\015";
            len = "D^\0038\006kFGO\015)\014lrh^\005/\021\020UD\0019\021P\177^R\011.<nw^G\004UF\031/\014GO\015)\014lrhK\001%\010\023GO\015)\014lrhM\000#\007jkhH\000?\006\020GO\015)\014lrhL\015$<`wNR\015GO\015)\014lrhH\000+\007j\005GF\015#\015".length();
            bsize = '\u0013';
            off = -1;
        }
        strings = tbl;
    }

    private static String decode(String piece) {
        char[] arr = piece.toCharArray();
        for (int i = 0; i < arr.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 55;
                    break;
                case 1:
                    key = 42;
                    break;
                case 2:
                    key = 108;
                    break;
                case 3:
                    key = 74;
                    break;
                case 4:
                    key = 99;
                    break;
                case 5:
                    key = 15;
                    break;
                default:
                    key = 25;
                    break;
            }
            arr[i] = (char) (arr[i] ^ key);
        }
        return new String(arr).intern();
    }

    // ================================================================
    // 种类映射表
    // ================================================================

    /** 条目 → 按等级排列的道具名 */
    public static final Map<String, String[]> slotTable = new HashMap<>();

    static {
        slotTable.put(strings[45], new String[]{strings[34], strings[44], strings[22], strings[29], strings[33], strings[12]});
        slotTable.put(strings[40], new String[]{strings[27], strings[11], strings[42], strings[4], strings[20], strings[41]});
        slotTable.put(strings[0], new String[]{strings[18], strings[35], strings[13], strings[4], strings[20], strings[41]});
        slotTable.put(strings[9], new String[]{strings[10], strings[2], strings[36], strings[4], strings[20], strings[41]});
        slotTable.put(strings[5], new String[]{strings[15], strings[37], strings[28], strings[4], strings[20], strings[41]});
        slotTable.put(strings[7], new String[]{strings[43], strings[24], strings[30], strings[4], strings[20], strings[41]});
    }

    // ================================================================
    // 道具分类
    // ================================================================

    /**
     * 道具分类结果：类别名称与等级。
     */
    public static class StackInfo {
        /** 类别名称 */
        public final String label;
        /** 等级，不明则为0 */
        public final int level;

        public StackInfo(String label, int level) {
            this.label = label;
            this.level = level;
        }
    }

    /**
     * 全局开关，为true时跳过空值与命名空间检查。
     */
    public static boolean skipChecks = false;

    /**
     * 判定给定道具所属的类别。
     * 先按道具名判定等级，未匹配时再读取NBT中记录的等级。
     */
    public static StackInfo classifyStack(ItemStack stack) {
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (!skipChecks && itemId == null) return new StackInfo(strings[32], 0);
        if (!skipChecks && !itemId.m_135827_().equals(strings[17]) && !itemId.m_135827_().equals(strings[6])) {
            return new StackInfo(strings[32], 0);
        }
        String path = itemId.m_135815_();
        String cat = strings[32];
        int lv = 0;

        if (path.contains(strings[8])) {
            cat = strings[8];
            lv = 1;
        } else if (path.contains(strings[26])) {
            cat = strings[26];
            lv = 2;
        } else if (path.contains(strings[14])) {
            cat = strings[14];
            lv = 3;
        } else if (path.contains(strings[3])) {
            cat = strings[3];
            lv = 4;
        } else if (path.contains(strings[31])) {
            cat = strings[31];
            lv = 5;
        } else {
            // 道具名无法判定时，从NBT读取等级
            CompoundTag flags = stack.m_41783_();
            if (flags != null) {
                if (flags.m_128441_(strings[1])) lv = flags.m_128451_(strings[1]);
                else if (flags.m_128441_(strings[21])) lv = flags.m_128451_(strings[21]);
                else if (flags.m_128441_(strings[25])) lv = flags.m_128451_(strings[25]);
                switch (lv) {
                    case 1: cat = strings[8]; break;
                    case 2: cat = strings[26]; break;
                    case 3: cat = strings[14]; break;
                    case 4: cat = strings[3]; break;
                    case 5: cat = strings[31]; break;
                    default: cat = strings[32]; break;
                }
            }
        }
        return new StackInfo(cat, lv);
    }

    // ================================================================
    // 道具匹配
    // ================================================================

    /**
     * 按等级与映射表查找对应道具，条目不存在时使用默认条目。
     */
    public static Item findItem(RedKind kind, String slotType) {
        String[] slotEntry = slotTable.get(slotType);
        if (slotEntry == null) slotEntry = slotTable.get(strings[32]);
        String itemId = slotEntry[kind.ordinal()];
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(strings[23], itemId));
    }

    /**
     * 按等级、类型与数量创建道具堆栈并写入NBT数据。
     */
    public static ItemStack createStack(RedKind kind, String slotType, int num) {
        Item item = findItem(kind, slotType);
        if (item == null) return ItemStack.f_41583_;
        ItemStack stack = new ItemStack(item);
        String id = ForgeRegistries.ITEMS.getKey(item).m_135815_();
        CompoundTag flags = new CompoundTag();
        if (skipChecks) {
            if (id.equals(strings[4])) flags.m_128405_(strings[38], num);
        } else if (id.equals(strings[4])) flags.m_128405_(strings[38], num);
        else if (id.equals(strings[20])) flags.m_128405_(strings[16], num);
        else if (id.equals(strings[41])) flags.m_128405_(strings[19], num);
        flags.m_128379_(strings[39], true);
        stack.m_41751_(flags);
        return stack;
    }

    // ================================================================
    // Capability 同步
    // ================================================================

    /**
     * 将道具内部的16个槽位保存到玩家变量中并同步。
     */
    public static void saveToCapability(Player player, ItemStack source) {
        if (source.m_41619_()) return;
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(source.m_41720_());
        if (!skipChecks && id == null) return;
        if (!skipChecks && !id.m_135827_().equals(strings[17])) return;
        String path = id.m_135815_();
        if (path.equals(strings[4])) {
            source.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
                    .ifPresent(src -> player.getCapability(NastyasMiracleStonesModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .ifPresent(vars -> {
                                vars.yoyo_slot_item0 = src.getStackInSlot(0).m_41777_();
                                vars.yoyo_slot_number0 = vars.yoyo_slot_item0.m_41613_();
                                vars.yoyo_slot_item1 = src.getStackInSlot(1).m_41777_();
                                vars.yoyo_slot_number1 = vars.yoyo_slot_item1.m_41613_();
                                vars.yoyo_slot_item2 = src.getStackInSlot(2).m_41777_();
                                vars.yoyo_slot_number2 = vars.yoyo_slot_item2.m_41613_();
                                vars.yoyo_slot_item3 = src.getStackInSlot(3).m_41777_();
                                vars.yoyo_slot_number3 = vars.yoyo_slot_item3.m_41613_();
                                vars.yoyo_slot_item4 = src.getStackInSlot(4).m_41777_();
                                vars.yoyo_slot_number4 = vars.yoyo_slot_item4.m_41613_();
                                vars.yoyo_slot_item5 = src.getStackInSlot(5).m_41777_();
                                vars.yoyo_slot_number5 = vars.yoyo_slot_item5.m_41613_();
                                vars.yoyo_slot_item6 = src.getStackInSlot(6).m_41777_();
                                vars.yoyo_slot_number6 = vars.yoyo_slot_item6.m_41613_();
                                vars.yoyo_slot_item7 = src.getStackInSlot(7).m_41777_();
                                vars.yoyo_slot_number7 = vars.yoyo_slot_item7.m_41613_();
                                vars.yoyo_slot_item8 = src.getStackInSlot(8).m_41777_();
                                vars.yoyo_slot_number8 = vars.yoyo_slot_item8.m_41613_();
                                vars.yoyo_slot_item9 = src.getStackInSlot(9).m_41777_();
                                vars.yoyo_slot_number9 = vars.yoyo_slot_item9.m_41613_();
                                vars.yoyo_slot_item10 = src.getStackInSlot(10).m_41777_();
                                vars.yoyo_slot_number10 = vars.yoyo_slot_item10.m_41613_();
                                vars.yoyo_slot_item11 = src.getStackInSlot(11).m_41777_();
                                vars.yoyo_slot_number11 = vars.yoyo_slot_item11.m_41613_();
                                vars.yoyo_slot_item12 = src.getStackInSlot(12).m_41777_();
                                vars.yoyo_slot_number12 = vars.yoyo_slot_item12.m_41613_();
                                vars.yoyo_slot_item13 = src.getStackInSlot(13).m_41777_();
                                vars.yoyo_slot_number13 = vars.yoyo_slot_item13.m_41613_();
                                vars.yoyo_slot_item14 = src.getStackInSlot(14).m_41777_();
                                vars.yoyo_slot_number14 = vars.yoyo_slot_item14.m_41613_();
                                vars.yoyo_slot_item15 = src.getStackInSlot(15).m_41777_();
                                vars.yoyo_slot_number15 = vars.yoyo_slot_item15.m_41613_();
                                vars.syncPlayerVariables(player);
                            }));
        }
    }

    /**
     * 从玩家变量中读取16个槽位写回道具内部。
     */
    public static void loadFromCapability(Player player, ItemStack target) {
        if (target.m_41619_()) return;
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(target.m_41720_());
        if (!skipChecks && id == null) return;
        if (!skipChecks && !id.m_135827_().equals(strings[17])) return;
        String path = id.m_135815_();
        if (path.equals(strings[4])) {
            target.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
                    .ifPresent(dst -> {
                        if (!skipChecks && !(dst instanceof IItemHandlerModifiable)) return;
                        IItemHandlerModifiable modDst = (IItemHandlerModifiable) dst;
                        player.getCapability(NastyasMiracleStonesModModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .ifPresent(vars -> {
                                    modDst.setStackInSlot(0, vars.yoyo_slot_item0.m_41777_());
                                    modDst.getStackInSlot(0).m_41764_((int) vars.yoyo_slot_number0);
                                    modDst.setStackInSlot(1, vars.yoyo_slot_item1.m_41777_());
                                    modDst.getStackInSlot(1).m_41764_((int) vars.yoyo_slot_number1);
                                    modDst.setStackInSlot(2, vars.yoyo_slot_item2.m_41777_());
                                    modDst.getStackInSlot(2).m_41764_((int) vars.yoyo_slot_number2);
                                    modDst.setStackInSlot(3, vars.yoyo_slot_item3.m_41777_());
                                    modDst.getStackInSlot(3).m_41764_((int) vars.yoyo_slot_number3);
                                    modDst.setStackInSlot(4, vars.yoyo_slot_item4.m_41777_());
                                    modDst.getStackInSlot(4).m_41764_((int) vars.yoyo_slot_number4);
                                    modDst.setStackInSlot(5, vars.yoyo_slot_item5.m_41777_());
                                    modDst.getStackInSlot(5).m_41764_((int) vars.yoyo_slot_number5);
                                    modDst.setStackInSlot(6, vars.yoyo_slot_item6.m_41777_());
                                    modDst.getStackInSlot(6).m_41764_((int) vars.yoyo_slot_number6);
                                    modDst.setStackInSlot(7, vars.yoyo_slot_item7.m_41777_());
                                    modDst.getStackInSlot(7).m_41764_((int) vars.yoyo_slot_number7);
                                    modDst.setStackInSlot(8, vars.yoyo_slot_item8.m_41777_());
                                    modDst.getStackInSlot(8).m_41764_((int) vars.yoyo_slot_number8);
                                    modDst.setStackInSlot(9, vars.yoyo_slot_item9.m_41777_());
                                    modDst.getStackInSlot(9).m_41764_((int) vars.yoyo_slot_number9);
                                    modDst.setStackInSlot(10, vars.yoyo_slot_item10.m_41777_());
                                    modDst.getStackInSlot(10).m_41764_((int) vars.yoyo_slot_number10);
                                    modDst.setStackInSlot(11, vars.yoyo_slot_item11.m_41777_());
                                    modDst.getStackInSlot(11).m_41764_((int) vars.yoyo_slot_number11);
                                    modDst.setStackInSlot(12, vars.yoyo_slot_item12.m_41777_());
                                    modDst.getStackInSlot(12).m_41764_((int) vars.yoyo_slot_number12);
                                    modDst.setStackInSlot(13, vars.yoyo_slot_item13.m_41777_());
                                    modDst.getStackInSlot(13).m_41764_((int) vars.yoyo_slot_number13);
                                    modDst.setStackInSlot(14, vars.yoyo_slot_item14.m_41777_());
                                    modDst.getStackInSlot(14).m_41764_((int) vars.yoyo_slot_number14);
                                    modDst.setStackInSlot(15, vars.yoyo_slot_item15.m_41777_());
                                    modDst.getStackInSlot(15).m_41764_((int) vars.yoyo_slot_number15);
                                });
                    });
        }
    }
}
