// Stand-in for Minecraft's ClientAdvancements.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;

public class ClientAdvancements {
    /**
     * Nothing fills this map here, unlike Minecraft, where update packets do.
     */
    private final Map<Advancement, AdvancementProgress> f_104390_ = new HashMap<>();
}
