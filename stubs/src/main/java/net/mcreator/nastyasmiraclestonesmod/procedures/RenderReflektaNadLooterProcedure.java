// Stand-in for the host mod's RenderReflektaNadLooterProcedure (a render procedure BNMSR replaces).
package net.mcreator.nastyasmiraclestonesmod.procedures;

import net.mcreator.nastyasmiraclestonesmod.RenderHelper;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class RenderReflektaNadLooterProcedure {
    @SubscribeEvent
    public static void onEventTriggered(RenderLivingEvent<?, ?> event) { RenderHelper.original(event, "render_reflekta_nad_looter"); }
}
