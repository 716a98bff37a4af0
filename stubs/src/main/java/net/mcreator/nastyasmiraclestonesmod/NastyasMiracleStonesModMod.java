// Stand-in for the host mod Nastya's Miracle Stones: its registries, its network channel, its curio slot types
// and its delayed server work.
package net.mcreator.nastyasmiraclestonesmod;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModAttributes;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModBlocks;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModEntities;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModItems;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModMenus;
import net.mcreator.nastyasmiraclestonesmod.init.NastyasMiracleStonesModModMobEffects;
import net.mcreator.nastyasmiraclestonesmod.network.Action1Message;
import net.mcreator.nastyasmiraclestonesmod.network.KeyActionMessage;
import net.mcreator.nastyasmiraclestonesmod.network.NastyasMiracleStonesModModVariables;
import net.mcreator.nastyasmiraclestonesmod.network.TransformationMessage;
import net.mcreator.nastyasmiraclestonesmod.network.WeaponModeMessage;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import top.theillusivec4.curios.api.CuriosApi;

@Mod("nastyas_miracle_stones_mod")
public class NastyasMiracleStonesModMod {
    public static final String MODID = "nastyas_miracle_stones_mod";
    public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> "1", "1"::equals, "1"::equals);
    private static final List<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ArrayList<>();
    private static int messageID;

    public NastyasMiracleStonesModMod() {
        MinecraftForge.EVENT_BUS.register(this);
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        NastyasMiracleStonesModModBlocks.REGISTRY.register(bus);
        NastyasMiracleStonesModModItems.REGISTRY.register(bus);
        NastyasMiracleStonesModModMobEffects.REGISTRY.register(bus);
        NastyasMiracleStonesModModAttributes.REGISTRY.register(bus);
        NastyasMiracleStonesModModEntities.REGISTRY.register(bus);
        NastyasMiracleStonesModModMenus.REGISTRY.register(bus);
        addNetworkMessage(NastyasMiracleStonesModModVariables.PlayerVariablesSyncMessage.class, NastyasMiracleStonesModModVariables.PlayerVariablesSyncMessage::encode,
                NastyasMiracleStonesModModVariables.PlayerVariablesSyncMessage::decode, NastyasMiracleStonesModModVariables.PlayerVariablesSyncMessage::handle);
        addNetworkMessage(NastyasMiracleStonesModModVariables.MapVariablesSyncMessage.class, NastyasMiracleStonesModModVariables.MapVariablesSyncMessage::encode,
                NastyasMiracleStonesModModVariables.MapVariablesSyncMessage::decode, NastyasMiracleStonesModModVariables.MapVariablesSyncMessage::handle);
        KeyActionMessage.register(WeaponModeMessage.class, WeaponModeMessage::new);
        KeyActionMessage.register(TransformationMessage.class, TransformationMessage::new);
        KeyActionMessage.register(Action1Message.class, Action1Message::new);
        for (String slot : new String[]{"ladybug_miraculous", "cat_miraculous", "butterfly_miraculous_slot", "fox_miraculous_slot",
                "turtle_miraculous_slot", "bee_miraculous_slot", "wolf_miraculous_slot", "spirit_miraculous_slot", "toad_miraculous_slot",
                "peacock_miraculous_slot", "snake_miraculous_slot", "spider_miraculous_slot"})
            CuriosApi.registerSlotType(slot, 1);
    }

    public static <T> void addNetworkMessage(Class<T> type, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
                                             BiConsumer<T, Supplier<NetworkEvent.Context>> handler) {
        PACKET_HANDLER.registerMessage(messageID++, type, encoder, decoder, handler);
    }

    public static void queueServerWork(int ticks, Runnable action) { workQueue.add(new AbstractMap.SimpleEntry<>(action, ticks)); }

    @SubscribeEvent
    public void tick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        List<AbstractMap.SimpleEntry<Runnable, Integer>> due = new ArrayList<>();
        workQueue.forEach(work -> {
            work.setValue(work.getValue() - 1);
            if (work.getValue() <= 0) due.add(work);
        });
        workQueue.removeAll(due);
        due.forEach(work -> work.getKey().run());
    }
}
