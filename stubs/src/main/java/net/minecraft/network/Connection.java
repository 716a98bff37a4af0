// Stand-in for Minecraft's Connection between a server player and the single-player client: what the server
// sends that client (inventory, open menu's slots, game mode, camera, new entities with their synched data, chat,
// opened and closed menus) is applied there.
package net.minecraft.network;

import java.util.List;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * Unlike Minecraft's Connection, which carries packets over a network channel, this stub writes
 * server state straight into the single-player client's objects, and only while that client's
 * player has this player's entity id.
 */
public class Connection {
    private final ServerPlayer player;

    public Connection(ServerPlayer player) { this.player = player; }

    public ServerPlayer player() { return player; }

    private LocalPlayer client() {
        Minecraft mc = Minecraft.m_91087_();
        return mc == null || mc.f_91074_ == null || mc.f_91074_.m_19879_() != player.m_19879_() ? null : mc.f_91074_;
    }

    public void syncPlayer() {
        LocalPlayer local = client();
        if (local == null) return;
        Minecraft mc = Minecraft.m_91087_();
        Inventory from = player.m_150109_(), to = local.m_150109_();
        copy(from.f_35974_, to.f_35974_);
        copy(from.f_35975_, to.f_35975_);
        copy(from.f_35976_, to.f_35976_);
        to.f_35977_ = from.f_35977_;
        syncMenu(local);
        mc.f_91072_.m_105279_(player.gameMode());
        Entity camera = player.m_8954_();
        mc.m_91118_(camera == player ? local : mc.f_91073_.m_6815_(camera.m_19879_()));
    }

    public void spawn(Entity entity) {
        Minecraft mc = Minecraft.m_91087_();
        if (client() == null || entity.m_6095_() == null) return;
        Entity copy = entity.m_6095_().m_20615_(mc.f_91073_);
        copy.m_20234_(entity.m_19879_());
        copy.m_20084_(entity.m_20148_());
        copy.m_6034_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        entity.m_20088_().copyTo(copy.m_20088_());
        mc.f_91073_.m_7967_(copy);
    }

    public void chat(Component message) {
        if (client() != null) Minecraft.m_91087_().addChat(message);
    }

    public void openScreen(AbstractContainerMenu menu, Component title, FriendlyByteBuf extraData) {
        LocalPlayer local = client();
        if (local == null) return;
        AbstractContainerMenu copy = menu.m_6772_().create(menu.f_38840_, local.m_150109_(), extraData);
        if (copy == null) return;
        local.f_36096_ = copy;
        syncMenu(local);
        MenuScreens.open(copy, Minecraft.m_91087_(), title);
    }

    /** The server menu's slot contents go to the client's menu of the same container id. */
    private void syncMenu(LocalPlayer local) {
        AbstractContainerMenu from = player.f_36096_, to = local.f_36096_;
        if (to == local.f_36095_ || to.f_38840_ != from.f_38840_) return;
        for (int i = 0; i < to.f_38839_.size(); i++) {
            ItemStack stack = from.f_38839_.get(i).m_7993_();
            if (!same(stack, to.f_38839_.get(i).m_7993_())) to.f_38839_.get(i).m_5852_(stack.m_41777_());
        }
    }

    public void closeScreen() {
        LocalPlayer local = client();
        if (local == null || local.f_36096_ == local.f_36095_) return;
        local.f_36096_ = local.f_36095_;
        if (Minecraft.m_91087_().f_91080_ instanceof AbstractContainerScreen<?>) Minecraft.m_91087_().m_91152_(null);
    }

    private static void copy(List<ItemStack> from, List<ItemStack> to) {
        for (int i = 0; i < from.size(); i++) {
            if (!same(from.get(i), to.get(i))) to.set(i, from.get(i).m_41777_());
        }
    }

    private static boolean same(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && a.m_41613_() == b.m_41613_() && Objects.equals(a.m_41783_(), b.m_41783_());
    }
}
