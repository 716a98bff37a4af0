// Stand-in for Minecraft's CompoundTag: named values (strings, numbers, nested compounds) that copy deeply.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    /** A string or number value. */
    public record Value(Object value) implements Tag {
        @Override public Tag m_6426_() { return this; }
        @Override public String toString() { return value instanceof String ? "\"" + value + "\"" : String.valueOf(value); }
    }

    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public Tag m_128423_(String key) { return tags.get(key); }
    public Set<String> m_128431_() { return tags.keySet(); }
    public void m_128473_(String key) { tags.remove(key); }
    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }
    public void m_128359_(String key, String value) { tags.put(key, new Value(value)); }
    public void m_128405_(String key, int value) { tags.put(key, new Value(value)); }
    public void m_128347_(String key, double value) { tags.put(key, new Value(value)); }
    public void m_128350_(String key, float value) { tags.put(key, new Value(value)); }
    public void m_128379_(String key, boolean value) { tags.put(key, new Value((byte) (value ? 1 : 0))); }

    private Number number(String key) {
        return tags.get(key) instanceof Value v && v.value() instanceof Number n ? n : 0;
    }

    public int m_128451_(String key) { return number(key).intValue(); }
    public double m_128459_(String key) { return number(key).doubleValue(); }
    public float m_128457_(String key) { return number(key).floatValue(); }
    public boolean m_128471_(String key) { return number(key).byteValue() != 0; }

    public String m_128461_(String key) {
        return tags.get(key) instanceof Value v && v.value() instanceof String s ? s : "";
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public CompoundTag m_128391_(CompoundTag other) {
        // A nested compound present on both sides is replaced here; Minecraft's merge merges the
        // two compounds recursively.
        other.tags.forEach((key, tag) -> tags.put(key, tag.m_6426_()));
        return this;
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.m_6426_()));
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    /**
     * Prints Java map syntax such as {a=1}, not Minecraft's SNBT text such as {a:1}.
     */
    @Override public String toString() { return tags.toString(); }
}
