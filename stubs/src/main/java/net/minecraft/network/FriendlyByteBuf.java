// Stand-in for Minecraft's FriendlyByteBuf: the packet codec over a Netty byte buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public FriendlyByteBuf writeInt(int value) { source.writeInt(value); return this; }
    public int readInt() { return source.readInt(); }
    public FriendlyByteBuf writeFloat(float value) { source.writeFloat(value); return this; }
    public float readFloat() { return source.readFloat(); }
    public FriendlyByteBuf writeBoolean(boolean value) { source.writeBoolean(value); return this; }
    public boolean readBoolean() { return source.readBoolean(); }
    public FriendlyByteBuf writeByte(int value) { source.writeByte(value); return this; }
    public byte readByte() { return source.readByte(); }
    public int readableBytes() { return source.readableBytes(); }

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & -128) != 0) {
            source.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        source.writeByte(value);
        return this;
    }

    /**
     * No length check; Minecraft throws once a VarInt exceeds five bytes.
     */
    public int m_130242_() {
        int value = 0, shift = 0;
        byte b;
        do {
            b = source.readByte();
            value |= (b & 127) << shift;
            shift += 7;
        } while ((b & 128) != 0);
        return value;
    }

    public FriendlyByteBuf m_130068_(Enum<?> value) { return m_130130_(value.ordinal()); }
    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[m_130242_()]; }

    public FriendlyByteBuf m_130070_(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    public String m_130277_() {
        byte[] bytes = new byte[m_130242_()];
        source.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Three ints, 12 bytes; Minecraft packs the position into one long.
     */
    public FriendlyByteBuf m_130064_(BlockPos pos) {
        source.writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_());
        return this;
    }

    /** Writes a compound: per entry its key, a type byte and the value. */
    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        // Own layout, not Minecraft's binary NBT, which also takes a null tag; only m_130260_
        // reads it back.
        m_130130_(tag.m_128431_().size());
        for (String key : tag.m_128431_()) {
            m_130070_(key);
            Tag value = tag.m_128423_(key);
            Object plain = value instanceof CompoundTag.Value v ? v.value() : value;
            int type = List.of(CompoundTag.class, String.class, Integer.class, Double.class, Float.class, Byte.class).indexOf(plain.getClass());
            writeByte(type);
            switch (type) {
                case 0 -> m_130079_((CompoundTag) plain);
                case 1 -> m_130070_((String) plain);
                case 2 -> writeInt((Integer) plain);
                case 3 -> source.writeDouble((Double) plain);
                case 4 -> writeFloat((Float) plain);
                default -> writeByte((Byte) plain);
            }
        }
        return this;
    }

    /**
     * No size limit here; Minecraft reads binary NBT capped at 2 MiB and may return null.
     */
    public CompoundTag m_130260_() {
        CompoundTag tag = new CompoundTag();
        for (int i = m_130242_(); i > 0; i--) {
            String key = m_130277_();
            switch (readByte()) {
                case 0 -> tag.m_128365_(key, m_130260_());
                case 1 -> tag.m_128359_(key, m_130277_());
                case 2 -> tag.m_128405_(key, readInt());
                case 3 -> tag.m_128347_(key, source.readDouble());
                case 4 -> tag.m_128350_(key, readFloat());
                default -> tag.m_128379_(key, readByte() != 0);
            }
        }
        return tag;
    }

    public BlockPos m_130135_() { return new BlockPos(source.readInt(), source.readInt(), source.readInt()); }
}
