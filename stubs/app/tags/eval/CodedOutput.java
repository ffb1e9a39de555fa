// Stand-in for protobuf-nano's CodedOutputByteBufferNano (shaded in Play services): writes the protobuf wire
// format into a byte array of fixed size.
package app.tags.eval;

public final class CodedOutput {
    private final byte[] buffer;
    private int position;

    public CodedOutput(byte[] buffer) {
        this.buffer = buffer;
    }

    public void writeRawByte(int value) throws WriteException {
        if (position == buffer.length) {
            throw new WriteException("CodedOutput ran out of space (" + buffer.length + " bytes).");
        }
        buffer[position++] = (byte) value;
    }

    public void writeRawBytes(byte[] bytes) throws WriteException {
        for (byte b : bytes) {
            writeRawByte(b);
        }
    }

    public void writeRawVarint32(int value) throws WriteException {
        writeRawVarint64(value & 0xFFFFFFFFL);
    }

    public void writeRawVarint64(long value) throws WriteException {
        while ((value & ~0x7FL) != 0) {
            writeRawByte((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    // A negative int32 is written sign-extended, as 10 bytes.
    public void writeInt32(int fieldNumber, int value) throws WriteException {
        writeRawVarint32(fieldNumber << 3);
        writeRawVarint64(value);
    }

    public void writeMessage(int fieldNumber, ProtoMessage message) throws WriteException {
        writeRawVarint32(fieldNumber << 3 | 2);
        writeRawVarint32(message.getSerializedSize());
        message.writeTo(this);
    }

    public static int computeRawVarint64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return computeRawVarint64Size((fieldNumber << 3) & 0xFFFFFFFFL) + computeRawVarint64Size(value);
    }

    public static int computeMessageSize(int fieldNumber, ProtoMessage message) {
        int size = message.getSerializedSize();
        return computeRawVarint64Size((fieldNumber << 3 | 2) & 0xFFFFFFFFL) + computeRawVarint64Size(size) + size;
    }
}
