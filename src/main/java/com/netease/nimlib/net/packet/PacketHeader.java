package com.netease.nimlib.net.packet;

import com.netease.nimlib.net.packet.pack.Pack;
import com.netease.nimlib.net.packet.pack.Unpack;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The head of every frame. A frame is its length, then service id, command id, serial and result
 * code, then the body. A reply carries its request's service id, command id and serial; a push has
 * serial 0.
 */
public final class PacketHeader {
    /**
     * Transaction and the callbacks treat every other code as a failure.
     */
    public static final short RES_SUCCESS = 200;

    private final byte serviceId;
    private final byte commandId;
    private final int serial;
    private final short resCode;

    public PacketHeader(byte serviceId, byte commandId, int serial, short resCode) {
        this.serviceId = serviceId;
        this.commandId = commandId;
        this.serial = serial;
        this.resCode = resCode;
    }

    /**
     * Reads the header off the front of a frame; the rest of the frame is the body.
     */
    public PacketHeader(Unpack frame) {
        // Arguments evaluate left to right, so the reads follow wire order: service id, command
        // id, serial, result code.
        this(frame.popByte(), frame.popByte(), frame.readInt(), frame.popShort());
    }

    public final byte getServiceId() {
        return serviceId;
    }

    public final byte getCommandId() {
        return commandId;
    }

    public final int getSerial() {
        return serial;
    }

    public final short getResCode() {
        return resCode;
    }

    /**
     * Writes this header and the body as one frame; frames written from several threads do not mix.
     */
    public final void writeFrame(DataOutputStream out, Pack body) throws IOException {
        byte[] bytes = body.toByteArray();
        // Locking the stream keeps two threads' frames from interleaving; every writer must lock
        // the same stream object.
        synchronized (out) {
            // The length counts what follows it: 1 + 1 + 4 + 2 = 8 header bytes plus the body, so
            // a 20-byte body gives 28.
            out.writeInt(8 + bytes.length);
            out.writeByte(serviceId);
            out.writeByte(commandId);
            out.writeInt(serial);
            out.writeShort(resCode);
            out.write(bytes);
            out.flush();
        }
    }

    /**
     * Blocks until a whole frame has come; throws EOFException when the other side closed.
     */
    public static Unpack readFrame(DataInputStream in) throws IOException {
        // The length excludes its own 4 bytes, as writeFrame writes it; a negative length throws
        // NegativeArraySizeException.
        byte[] frame = new byte[in.readInt()];
        // Blocks until every byte has come; a stream that ends midway throws EOFException.
        in.readFully(frame);
        return new Unpack(frame);
    }
}
