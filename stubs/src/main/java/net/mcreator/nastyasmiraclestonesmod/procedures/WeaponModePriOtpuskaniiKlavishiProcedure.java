// Stand-in for the host mod's weapon-mode procedure (weapon-mode key released): counts the switch and, on the server,
// turns the Ladybug yoyo into its shield and back, or resets another held weapon's mode.
package net.mcreator.nastyasmiraclestonesmod.procedures;

import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class WeaponModePriOtpuskaniiKlavishiProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (!(entity instanceof Player player)) return;
        player.getPersistentData().m_128347_("weapon_mode", player.getPersistentData().m_128459_("weapon_mode") + 1);
        ItemStack held = player.m_21205_();
        if (world.m_5776_() || held.m_41619_()) return;
        String path = ForgeRegistries.ITEMS.getKey(held.m_41720_()).m_135815_();
        Item next = path.startsWith("ladybug_yoyo") ? NastyasMiracleStonesModModItems.LADYBUG_SHIELD.get()
                : path.equals("ladybug_shield") ? NastyasMiracleStonesModModItems.LADYBUG_YOYO_LV1.get() : held.m_41720_();
        ItemStack switched = new ItemStack(next);
        switched.m_41784_().m_128379_("weapon_mode", true);
        player.m_150109_().m_6836_(player.m_150109_().f_35977_, switched);
    }
}
