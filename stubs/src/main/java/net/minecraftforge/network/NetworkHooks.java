// Stand-in for Forge's NetworkHooks.openScreen: opens a menu on the server and, with its extra data, on the client.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import java.util.function.Consumer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.m_5833_()) return;
        if (player.f_36096_ != player.f_36095_) player.m_6915_();
        player.m_9217_();
        // Forge rejects oversized extra data and posts a container-open event; this stub does
        // neither.
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        AbstractContainerMenu menu = provider.m_7208_(player.f_8940_, player.m_150109_(), player);
        player.f_36096_ = menu;
        player.f_8906_.f_9742_.openScreen(menu, provider.m_5446_(), extraData);
    }
}
