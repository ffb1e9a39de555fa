// Stand-in for protobuf-nano's CodedInputByteBufferNano (shaded in Play services): reads the protobuf wire
// format from a byte array. Positions are indexes into buffer; currentLimit is the end of the message being
// read (Integer.MAX_VALUE: none), bufferSize the end reads stop at.
package app.tags.eval;

import java.io.IOException;
import java.util.Arrays;

public final class CodedInput {
    public final byte[] buffer;
    public final int bufferStart;
    public final int bufferEnd;
    public int bufferPos;
    public int bufferSize;
    public int currentLimit = Integer.MAX_VALUE;
    public int lastTag;

    public CodedInput(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.bufferStart = offset;
        this.bufferPos = offset;
        this.bufferEnd = offset + length;
        this.bufferSize = bufferEnd;
    }

    public int readTag() throws IOException {
        if (bufferPos == bufferSize) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        if (lastTag == 0) {
            throw new IOException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    public byte readRawByte() throws IOException {
        if (bufferPos == bufferSize) {
            throw new IOException("While parsing a protocol message, the input ended unexpectedly.");
        }
        return buffer[bufferPos++];
    }

    public byte[] readRawBytes(int size) throws IOException {
        if (size < 0 || size > bufferSize - bufferPos) {
            throw new IOException("While parsing a protocol message, the input ended unexpectedly.");
        }
        bufferPos += size;
        return Arrays.copyOfRange(buffer, bufferPos - size, bufferPos);
    }

    public int readRawVarint32() throws IOException {
        return (int) readRawVarint64();
    }

    public long readRawVarint64() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IOException("CodedInput encountered a malformed varint.");
    }

    public int readRawLittleEndian32() throws IOException {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            result |= (readRawByte() & 0xFF) << (8 * i);
        }
        return result;
    }

    public long readRawLittleEndian64() throws IOException {
        long result = 0;
        for (int i = 0; i < 8; i++) {
            result |= (long) (readRawByte() & 0xFF) << (8 * i);
        }
        return result;
    }

    public void readMessage(ProtoMessage message) throws IOException {
        int oldLimit = pushLimit(readRawVarint32());
        message.mergeFrom(this);
        if (lastTag != 0) {
            throw new IOException("Protocol message end-group tag did not match expected tag.");
        }
        currentLimit = oldLimit;
        recomputeBufferSizeAfterLimit();
    }

    // Skips the field whose tag was just read; false for an end-group tag.
    public boolean skipField(int tag) throws IOException {
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                readRawBytes(8);
                return true;
            case 2:
                readRawBytes(readRawVarint32());
                return true;
            case 3:
                int inner;
                do {
                    inner = readTag();
                } while (inner != 0 && skipField(inner));
                if (lastTag != ((tag >>> 3) << 3 | 4)) {
                    throw new IOException("Protocol message end-group tag did not match expected tag.");
                }
                return true;
            case 4:
                return false;
            case 5:
                readRawBytes(4);
                return true;
            default:
                throw new IOException("Protocol message tag had invalid wire type.");
        }
    }

    // Limits reading to the next byteLimit bytes; returns the limit to restore afterwards.
    public int pushLimit(int byteLimit) throws IOException {
        if (byteLimit < 0) {
            throw new IOException("CodedInput encountered an embedded string or message which claimed to have negative size.");
        }
        int limit = bufferPos + byteLimit;
        if (limit > currentLimit || limit > bufferEnd) {
            throw new IOException("While parsing a protocol message, the input ended unexpectedly.");
        }
        int oldLimit = currentLimit;
        currentLimit = limit;
        recomputeBufferSizeAfterLimit();
        return oldLimit;
    }

    public void recomputeBufferSizeAfterLimit() {
        bufferSize = Math.min(bufferEnd, currentLimit);
    }

    public int getBytesUntilLimit() {
        return currentLimit == Integer.MAX_VALUE ? -1 : currentLimit - bufferPos;
    }

    // Goes back to a position (counted from bufferStart) with the tag last read there.
    public void rewindTo(int position, int tag) {
        bufferPos = bufferStart + position;
        lastTag = tag;
    }
}
