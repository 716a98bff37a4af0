// Stand-in for Minecraft's ServerAdvancementManager: the advancements that exist.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

    /**
     * Holds one advancement; Minecraft loads every advancement from data packs.
     */
    public ServerAdvancementManager() {
        Advancement hero = new Advancement(new ResourceLocation("minecraft", "adventure/hero_of_the_village"));
        advancements.put(hero.id(), hero);
    }

    public Advancement m_136041_(ResourceLocation id) { return advancements.get(id); }
}
