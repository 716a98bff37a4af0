// Stand-in for the host mod's variables (Nastya's Miracle Stones): per-player variables kept in a capability and
// saved under ForgeCaps, per-world variables, and their sync to the client over the host's channel.
package net.mcreator.nastyasmiraclestonesmod.network;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import net.mcreator.nastyasmiraclestonesmod.NastyasMiracleStonesModMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber
public class NastyasMiracleStonesModModVariables {
    public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {});

    @SubscribeEvent
    public static void attach(AttachCapabilitiesEvent<?> event) {
        if (event.getObject() instanceof Player) {
            PlayerVariables vars = new PlayerVariables();
            event.addCapability(new ResourceLocation("nastyas_miracle_stones_mod", "player_variables"), new ICapabilitySerializable<CompoundTag>() {
                @Override public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
                    return cap == PLAYER_VARIABLES_CAPABILITY ? LazyOptional.of(() -> vars).cast() : LazyOptional.empty();
                }
                @Override public CompoundTag serializeNBT() { return write(vars); }
                @Override public void deserializeNBT(CompoundTag tag) { read(vars, tag); }
            });
        }
    }

    /** Saves every public field of the variables object by its name. */
    static CompoundTag write(Object vars) {
        CompoundTag tag = new CompoundTag();
        try {
            for (Field field : vars.getClass().getFields()) {
                Object value = field.get(vars);
                if (value instanceof String s) tag.m_128359_(field.getName(), s);
                else if (value instanceof Double d) tag.m_128347_(field.getName(), d);
                else if (value instanceof Boolean b) tag.m_128379_(field.getName(), b);
                else if (value instanceof ItemStack stack) tag.m_128365_(field.getName(), stack.m_41739_(new CompoundTag()));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return tag;
    }

    static void read(Object vars, CompoundTag tag) {
        try {
            for (Field field : vars.getClass().getFields()) {
                String name = field.getName();
                if (!tag.m_128441_(name)) continue;
                if (field.getType() == String.class) field.set(vars, tag.m_128461_(name));
                else if (field.getType() == double.class) field.set(vars, tag.m_128459_(name));
                else if (field.getType() == boolean.class) field.set(vars, tag.m_128471_(name));
                else if (field.getType() == ItemStack.class) field.set(vars, ItemStack.m_41712_(tag.m_128469_(name)));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class PlayerVariables {
        public boolean HideSecondLayer, is_player_transformed, full_invis, steve_morph, lay_in_capsula, invisible_cloak, sunglasss_equioed,
                leg_chain, teapot_on_hand, hanb_shellter, ladybug_miraculous_equiped, cat_mirac_equiped, meishi_act, meishi_camo_equiped,
                turtle_miraculous_active_equiped, turtle_equiped, peacock_active_equiped, peacock_equiped, bee_miraculous_active_equiped,
                bee_equiped, spectral_looter_ghost, ReflektaMorph, GlamorMorph, peacock_skin, oculus;
        public double animation_frame, guilt_visual_stage, cataclysmStage, meishi_camo, peacock_miraculous_location_id, bee_location,
                snake_active_pref, peacock_skin_pref, peacock_eyes_pref, BoxX, BoxY, BoxZ, body_x, body_y, body_z;
        public String hair_type = "none", hair_transf_type = "none", ladybug_camo_pref = "red", cat_camo_pref = "black",
                turtle_camo_pref = "green", peacock_camo_pref = "blue", bee_camo_pref = "yellow", bee_active_season = "summer",
                selected_sentiplyer_uuid = "", miracle_box_dimension = "", transform_state = "";
        public ItemStack yoyo_slot_item0 = ItemStack.f_41583_, yoyo_slot_item1 = ItemStack.f_41583_, yoyo_slot_item2 = ItemStack.f_41583_,
                yoyo_slot_item3 = ItemStack.f_41583_, yoyo_slot_item4 = ItemStack.f_41583_, yoyo_slot_item5 = ItemStack.f_41583_,
                yoyo_slot_item6 = ItemStack.f_41583_, yoyo_slot_item7 = ItemStack.f_41583_, yoyo_slot_item8 = ItemStack.f_41583_,
                yoyo_slot_item9 = ItemStack.f_41583_, yoyo_slot_item10 = ItemStack.f_41583_, yoyo_slot_item11 = ItemStack.f_41583_,
                yoyo_slot_item12 = ItemStack.f_41583_, yoyo_slot_item13 = ItemStack.f_41583_, yoyo_slot_item14 = ItemStack.f_41583_,
                yoyo_slot_item15 = ItemStack.f_41583_;
        public double yoyo_slot_number0, yoyo_slot_number1, yoyo_slot_number2, yoyo_slot_number3, yoyo_slot_number4, yoyo_slot_number5,
                yoyo_slot_number6, yoyo_slot_number7, yoyo_slot_number8, yoyo_slot_number9, yoyo_slot_number10, yoyo_slot_number11,
                yoyo_slot_number12, yoyo_slot_number13, yoyo_slot_number14, yoyo_slot_number15;

        public void syncPlayerVariables(Entity entity) {
            if (entity instanceof ServerPlayer player)
                NastyasMiracleStonesModMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new PlayerVariablesSyncMessage(write(this)));
        }
    }

    public record PlayerVariablesSyncMessage(CompoundTag data) {
        public static void encode(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) { buffer.m_130079_(message.data); }
        public static PlayerVariablesSyncMessage decode(FriendlyByteBuf buffer) { return new PlayerVariablesSyncMessage(buffer.m_130260_()); }

        public static void handle(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> context) {
            context.get().enqueueWork(() -> Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> read(vars, message.data)));
            context.get().setPacketHandled(true);
        }
    }

    public static class MapVariables {
        private static final Map<LevelAccessor, MapVariables> INSTANCES = new WeakHashMap<>();
        public boolean take_sentiplayer_armor, cataclism_visual;

        public static MapVariables get(LevelAccessor world) { return INSTANCES.computeIfAbsent(world, w -> new MapVariables()); }

        public void syncData(LevelAccessor world) {
            if (!world.m_5776_()) NastyasMiracleStonesModMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new MapVariablesSyncMessage(write(this)));
        }
    }

    public record MapVariablesSyncMessage(CompoundTag data) {
        public static void encode(MapVariablesSyncMessage message, FriendlyByteBuf buffer) { buffer.m_130079_(message.data); }
        public static MapVariablesSyncMessage decode(FriendlyByteBuf buffer) { return new MapVariablesSyncMessage(buffer.m_130260_()); }

        public static void handle(MapVariablesSyncMessage message, Supplier<NetworkEvent.Context> context) {
            context.get().enqueueWork(() -> read(MapVariables.get(Minecraft.m_91087_().f_91073_), message.data));
            context.get().setPacketHandled(true);
        }
    }
}
