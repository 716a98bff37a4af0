// Stand-in for the host mod's TransformationMessage.
package net.mcreator.nastyasmiraclestonesmod.network;

import net.mcreator.nastyasmiraclestonesmod.procedures.TransformationPriNazhatiiKlavishiProcedure;
import net.minecraft.world.entity.player.Player;

public class TransformationMessage extends KeyActionMessage {
    public TransformationMessage(int type) { super(type); }

    @Override
    protected void pressAction(Player player) {
        if (type == 0) TransformationPriNazhatiiKlavishiProcedure.execute(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), player);
    }
}
