// Stand-in for Forge's SimpleChannel: messages are encoded by id, decoded and handed to their handler on the other side.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

public class SimpleChannel {
    private record Codec<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Codec<?>> byType = new LinkedHashMap<>();
    private final Map<Integer, Codec<?>> byId = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public ResourceLocation name() { return name; }
    public Map<Class<?>, ?> messages() { return byType; }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Codec<M> codec = new Codec<>(index, encoder, decoder, handler);
        byType.put(type, codec);
        byId.put(index, codec);
    }

    public <M> void sendToServer(M message) {
        Minecraft mc = Minecraft.m_91087_();
        // Forge sends this over the client's connection; this stub calls the handler directly,
        // once per server player whose m_19879_ equals that of mc.f_91074_, and sends nothing
        // while either is null.
        if (mc == null || mc.f_91074_ == null) return;
        for (ServerPlayer player : ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_())
            if (player.m_19879_() == mc.f_91074_.m_19879_()) deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, player));
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        for (ServerPlayer player : target.players().get()) sendTo(message, player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }

    public <M> void sendTo(M message, Connection connection, NetworkDirection direction) {
        Minecraft mc = Minecraft.m_91087_();
        // Forge would reach any client; here only the player matching the local client by m_19879_
        // gets the message, and all others are dropped.
        if (direction == NetworkDirection.PLAY_TO_CLIENT && mc != null && mc.f_91074_ != null && mc.f_91074_.m_19879_() == connection.player().m_19879_())
            deliver(message, new NetworkEvent.Context(direction, null));
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkEvent.Context context) {
        Codec<M> out = (Codec<M>) byType.get(message.getClass());
        if (out == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.writeByte(out.id());
        out.encoder().accept(message, buffer);
        Codec<Object> in = (Codec<Object>) byId.get((int) buffer.readByte());
        in.handler().accept(in.decoder().apply(buffer), () -> context);
    }
}
