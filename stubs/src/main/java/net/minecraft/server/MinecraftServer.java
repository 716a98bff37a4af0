// Stand-in for Minecraft's integrated server: one level, its players, operators, commands and the tick.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this, Level.f_46428_);
    private final PlayerList players = new PlayerList();
    private final Map<String, Integer> ops = new HashMap<>();
    private final Commands commands = new Commands();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final GameRules gameRules = new GameRules();

    public PlayerList m_6846_() { return players; }
    public Commands m_129892_() { return commands; }
    public ServerAdvancementManager m_129889_() { return advancements; }
    public GameRules m_129900_() { return gameRules; }
    /**
     * Names are lowercased and an unlisted name gets 0; Minecraft keys operators by profile and
     * also grants the single-player owner ops.
     */
    public int opLevel(String name) { return ops.getOrDefault(name.toLowerCase(), 0); }
    public void setOp(String name, int level) { ops.put(name.toLowerCase(), level); }

    public ServerPlayer addPlayer(String name) {
        ServerPlayer player = new ServerPlayer(this, overworld, name);
        players.m_11314_().add(player);
        overworld.m_7967_(player);
        return player;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (Entity entity : overworld.m_8583_()) {
            if (entity instanceof ServerPlayer player) player.m_9240_();
            else if (entity.m_6084_()) entity.m_8119_();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

}
