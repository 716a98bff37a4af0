// Stand-in for Minecraft's MutableComponent; translatable text is resolved through the loaded language file.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    @Override
    public String getString() { return key == null ? text : Language.m_128107_().m_118919_(key); }

    @Override public String toString() { return getString(); }
}
