package gq.arcstudio.bnmsr.commands;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * The entities a selector names: @s the sender, @a all players, @e all entities of the level, otherwise a player
 * name or an entity UUID; the global selector names no entity.
 */
class EntitySelectors {
    static List<Entity> select(String selector, Entity sender, Level level, boolean silent) {
        // The box spans ±3.0E7 horizontally and ±4096 vertically, so every entity the level can
        // return is collected.
        List<Entity> all = level.m_6443_(Entity.class, new AABB(-3.0E7, -4096, -3.0E7, 3.0E7, 4096, 3.0E7), entity -> true);
        return switch (selector) {
            case "@s" -> sender == null ? List.of() : List.of(sender);
            case "@a" -> all.stream().filter(entity -> entity instanceof Player).toList();
            case "@e" -> all;
            case "global" -> List.of();
            // A name matches players only; a UUID string matches any entity. Case is ignored. An
            // unknown selector gives an empty list.
            default -> all.stream().filter(entity -> entity instanceof Player player && player.m_6302_().equalsIgnoreCase(selector)
                    || entity.m_20149_().equalsIgnoreCase(selector)).toList();
        };
    }
}
