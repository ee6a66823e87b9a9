/*
 * Each pop advances one position in the wrapped bytes and reads big-endian, the ByteBuffer
 * default, which matches Pack. A misread length therefore shifts every read after it.
 */
package com.netease.nimlib.net.packet.pack;

import com.netease.nimlib.net.packet.marshal.Marshallable;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Reads what a Pack wrote, in the same order. Reading past the end throws
 * BufferUnderflowException.
 */
public final class Unpack {
    private final ByteBuffer buffer;

    public Unpack(byte[] bytes) {
        buffer = ByteBuffer.wrap(bytes);
    }

    public final byte popByte() {
        return buffer.get();
    }

    public final short popShort() {
        return buffer.getShort();
    }

    public final int readInt() {
        return buffer.getInt();
    }

    public final long popLong() {
        return buffer.getLong();
    }

    public final String popString(String charset) {
        // A negative length throws NegativeArraySizeException, and one longer than the bytes left
        // throws BufferUnderflowException.
        byte[] bytes = new byte[readInt()];
        buffer.get(bytes);
        return new String(bytes, Charset.forName(charset));
    }

    public final void popMarshallable(Marshallable value) {
        value.unmarshal(this);
    }
}
