// Stand-in for Forge's PacketDistributor: which players' clients a message goes to.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

public class PacketDistributor<T> {
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public record PacketTarget(Supplier<List<ServerPlayer>> players) {}

    public PacketTarget noArg() {
        return new PacketTarget(() -> List.copyOf(ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_()));
    }

    public PacketTarget with(Supplier<ServerPlayer> player) { return new PacketTarget(() -> List.of(player.get())); }
}
