/*
 * Every put first asks room for its size and then writes at the buffer's position. That one
 * position is both where the next value goes and how many bytes toByteArray returns.
 */
package com.netease.nimlib.net.packet.pack;

import com.netease.nimlib.net.packet.marshal.Marshallable;
import com.netease.nimlib.net.packet.marshal.Property;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Writes a packet body: numbers in big-endian order, a string as its UTF-8 length and bytes.
 */
public final class Pack {
    private ByteBuffer buffer = ByteBuffer.allocate(128);

    /**
     * Grows to the larger of double the capacity or exactly what is needed; at position 120 of
     * 128, asking for 20 gives max(256, 140) = 256. flip then put copies the written bytes across
     * and leaves the new position right after them.
     */
    private ByteBuffer room(int size) {
        if (buffer.remaining() < size) {
            ByteBuffer larger = ByteBuffer.allocate(Math.max(buffer.capacity() * 2, buffer.position() + size));
            buffer.flip();
            larger.put(buffer);
            buffer = larger;
        }
        return buffer;
    }

    public final void putByte(byte value) {
        room(1).put(value);
    }

    public final void putInt(int value) {
        room(4).putInt(value);
    }

    public final void putLong(long value) {
        room(8).putLong(value);
    }

    /**
     * A null string is written as an empty one.
     */
    public final void putString(String value) {
        byte[] bytes = value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
        // The prefix counts UTF-8 bytes, not chars, so "é" writes length 2.
        putInt(bytes.length);
        room(bytes.length).put(bytes);
    }

    public final void putProperty(Property property) {
        putMarshallable(property);
    }

    public final void putMarshallable(Marshallable value) {
        value.marshal(this);
    }

    public final byte[] toByteArray() {
        // Copies only up to the position, leaving out the unused capacity.
        return Arrays.copyOf(buffer.array(), buffer.position());
    }
}
