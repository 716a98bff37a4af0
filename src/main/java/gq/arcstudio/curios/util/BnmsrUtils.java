package gq.arcstudio.curios.util;

import gq.arcstudio.bnmsr.util.Flags;

import net.mcreator.nastyasmiraclestonesmod.PlayerVarsHelper;
import net.mcreator.nastyasmiraclestonesmod.entity.SentiplayerEntity;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class BnmsrUtils {
    public static boolean bypassChecksFlag;
    public static boolean registrationToggle;
    public static boolean bypassTransformationStall;

    /** Keeps the Miracle Box's 16 slots in the player's variables. */
    public static void saveMiracleBox(Player player, ItemStack stack) {
        Flags.saveToCapability(player, stack);
    }

    /** Puts the slots kept in the player's variables back into a Miracle Box. */
    public static void loadMiracleBox(Player player, ItemStack stack) {
        Flags.loadFromCapability(player, stack);
    }

    /** A stack that a BNMSR mode packet made: every one of them carries this flag. */
    public static boolean isBnmsrItem(ItemStack stack) {
        return stack.m_41782_() && stack.m_41783_().m_128471_("bnmsr_fixed_anim");
    }

    public static boolean isBoundTo(ItemStack stack, String id) {
        // Compared by registry key, so an empty stack is never bound. An id without a namespace
        // resolves to minecraft.
        return !stack.m_41619_() && new ResourceLocation(id).equals(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
    }

    /** Whether the host's Miracle Box block still stands at that position. */
    public static boolean isMiracleBoxIntact(Level level, double x, double y, double z) {
        // Coordinates are floored to a block, e.g. (10.5, 64, −3.5) gives (10, 64, −4).
        return level.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() == NastyasMiracleStonesModModBlocks.MIRACLE_BOX.get();
    }

    public static boolean isSentiplayerOwner(Player player, SentiplayerEntity senti) {
        // The owner data holds the player's UUID string.
        return senti.m_20088_().m_135370_(SentiplayerEntity.DATA_owner).equals(player.m_20149_());
    }

    /** Whether the entity is more than 8 blocks from where the player's body was left. */
    public static boolean isTooFarFromPlayerBody(Player player, Entity entity) {
        var vars = PlayerVarsHelper.getVars(player);
        double dx = entity.m_20185_() - vars.body_x, dy = entity.m_20186_() - vars.body_y, dz = entity.m_20189_() - vars.body_z;
        // Squared distance against 64 = 8², which avoids a square root; exactly 8 blocks away is
        // not too far.
        return dx * dx + dy * dy + dz * dz > 64;
    }
}
