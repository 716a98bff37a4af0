// Stand-in for the host mod's per-tick transformation check, run for every player on each server tick.
package net.mcreator.nastyasmiraclestonesmod.procedures;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber
public class CheckIfPlayerTransformedProcedure {
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END)
            for (ServerPlayer player : ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_()) execute(event, player);
    }

    public static void execute(Entity entity) { execute(null, entity); }

    private static void execute(Event event, Entity entity) {
        if (entity == null) return;
    }
}
