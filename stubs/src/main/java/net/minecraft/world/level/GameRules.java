// Stand-in for Minecraft's GameRules: registered boolean rules with their values.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class GameRules {
    public enum Category { PLAYER, MISC }

    public record Key<T>(String id, BooleanValue defaultValue) {}

    public static class BooleanValue {
        private boolean value;

        private BooleanValue(boolean value) { this.value = value; }

        public static BooleanValue m_46250_(boolean value) { return new BooleanValue(value); }
        public boolean m_46223_() { return value; }
        /**
         * Server ignored; no change callback runs, unlike the game.
         */
        public void m_46246_(boolean value, Object server) { this.value = value; }
    }

    private static final Map<String, Key<BooleanValue>> KEYS = new LinkedHashMap<>();
    private final Map<Key<?>, BooleanValue> rules = new HashMap<>();

    public static Key<BooleanValue> m_46189_(String id, Category category, BooleanValue defaultValue) {
        Key<BooleanValue> key = new Key<>(id, defaultValue);
        // A repeated id replaces the entry; the game throws on duplicates.
        KEYS.put(id, key);
        return key;
    }

    public BooleanValue m_46170_(Key<BooleanValue> key) {
        return rules.computeIfAbsent(key, k -> BooleanValue.m_46250_(key.defaultValue().m_46223_()));
    }

    public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); }
}
