// Stand-in for Minecraft's CommandSourceStack: who runs a command, where, with what permission, and where replies go.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final Entity entity;
    private final ServerLevel level;
    private final int permission;
    private final Consumer<Component> output;

    public CommandSourceStack(Entity entity, ServerLevel level, int permission, Consumer<Component> output) {
        this.entity = entity;
        this.level = level;
        this.permission = permission;
        this.output = output;
    }

    public static CommandSourceStack of(ServerPlayer player) {
        return new CommandSourceStack(player, player.m_284548_(), player.m_20194_().opLevel(player.m_6302_()), player::m_213846_);
    }

    public Entity m_81373_() { return entity; }
    public ServerLevel m_81372_() { return level; }
    public boolean m_6761_(int level) { return permission >= level; }

    public ServerPlayer m_81375_() throws com.mojang.brigadier.exceptions.CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw new com.mojang.brigadier.exceptions.CommandSyntaxException("A player is required to run this command here");
    }

    /**
     * The broadcast flag is ignored here; in Minecraft a true flag also informs operators, and a
     * silent source sends nothing.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) { output.accept(message.get()); }
    public void m_81352_(Component message) { output.accept(message); }
}
