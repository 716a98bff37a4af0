// Stand-in for the host mod's Action1Message.
package net.mcreator.nastyasmiraclestonesmod.network;

import net.mcreator.nastyasmiraclestonesmod.procedures.Action1PriOtpuskaniiKlavishiProcedure;
import net.minecraft.world.entity.player.Player;

public class Action1Message extends KeyActionMessage {
    public Action1Message(int type) { super(type); }

    @Override
    protected void pressAction(Player player) {
        if (type == 1) Action1PriOtpuskaniiKlavishiProcedure.execute(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), player);
    }
}
