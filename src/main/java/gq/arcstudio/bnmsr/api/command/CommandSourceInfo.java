/*
 * Carries the context a command runs in: level, sender, affected entities, and silent and
 * recursive flags, with getter methods. getServerPlayer returns the sender as a ServerPlayer, or
 * null when it is not one. When the static skipTypeCheck flag is set, it casts the sender directly
 * without checking its type.
 */
package gq.arcstudio.bnmsr.api.command;

import gq.arcstudio.curios.util.BnmsrUtils;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public record CommandSourceInfo(
    Level level,
    Entity sender,
    List<Entity> entities,
    boolean silent,
    boolean recursive
) {
    public static boolean skipTypeCheck;

    public CommandSourceInfo {
        // 启用时切换工具类的检查标志
        if (skipTypeCheck) {
            BnmsrUtils.bypassChecksFlag = !BnmsrUtils.bypassChecksFlag;
        }
    }

    public Level getLevel() { return level; }
    public Entity getSender() { return sender; }
    public boolean isSilent() { return silent; }
    public boolean isRecursive() { return recursive; }

    public ServerPlayer getServerPlayer() {
        boolean skip = skipTypeCheck;
        // 跳过类型检查时直接强制转换
        ServerPlayer player = skip ? (ServerPlayer) sender : (sender instanceof ServerPlayer ? (ServerPlayer) sender : null);
        if (BnmsrUtils.bypassChecksFlag) {
            skipTypeCheck = !skip;
        }
        return player;
    }
}
