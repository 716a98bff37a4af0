// Stand-in for the host mod's key bindings: the weapon-mode and action 1 keys act when released, the transformation key
// when pressed; each sends its message to the server and runs its procedure on the client too.
package net.mcreator.nastyasmiraclestonesmod.init;

import net.mcreator.nastyasmiraclestonesmod.network.Action1Message;
import net.mcreator.nastyasmiraclestonesmod.network.KeyActionMessage;
import net.mcreator.nastyasmiraclestonesmod.network.TransformationMessage;
import net.mcreator.nastyasmiraclestonesmod.network.WeaponModeMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class NastyasMiracleStonesModModKeyMappings {
    public static final KeyMapping WEAPON_MODE = new KeyMapping("key.nastyas_miracle_stones_mod.weapon_mode", 82, "key.categories.nastyas_miracle_stones_mod");
    public static final KeyMapping TRANSFORMATION = new KeyMapping("key.nastyas_miracle_stones_mod.transformation", 71, "key.categories.nastyas_miracle_stones_mod");
    public static final KeyMapping ACTION_1 = new KeyMapping("key.nastyas_miracle_stones_mod.action_1", 90, "key.categories.nastyas_miracle_stones_mod");
    private static boolean weaponModeDown, action1Down;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END || Minecraft.m_91087_().f_91080_ != null) return;
        while (TRANSFORMATION.m_90859_()) KeyActionMessage.press(new TransformationMessage(0));
        if (weaponModeDown && !WEAPON_MODE.m_90857_()) KeyActionMessage.press(new WeaponModeMessage(1));
        if (action1Down && !ACTION_1.m_90857_()) KeyActionMessage.press(new Action1Message(1));
        weaponModeDown = WEAPON_MODE.m_90857_();
        action1Down = ACTION_1.m_90857_();
    }
}
