// Stand-in for the host mod's WeaponModeMessage.
package net.mcreator.nastyasmiraclestonesmod.network;

import net.mcreator.nastyasmiraclestonesmod.procedures.WeaponModePriOtpuskaniiKlavishiProcedure;
import net.minecraft.world.entity.player.Player;

public class WeaponModeMessage extends KeyActionMessage {
    public WeaponModeMessage(int type) { super(type); }

    @Override
    protected void pressAction(Player player) {
        if (type == 1) WeaponModePriOtpuskaniiKlavishiProcedure.execute(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), player);
    }
}
