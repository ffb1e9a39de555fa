// Stand-in for protobuf-lite's CodedOutputStreamWriter (shaded in Play services): writes tagged fields in
// the protobuf wire format to a CodedOutputStream.Writer.
package app.search.internal;

public final class FieldWriter implements FieldSink {
    public final CodedOutputStream.Writer output;

    public FieldWriter(CodedOutputStream.Writer output) {
        this.output = output;
    }

    // Called before a run of fields; this writer writes them in the order it is given, so nothing to prepare.
    public void begin() {
    }

    public void writeInt64(int fieldNumber, long value) {
        output.writeRawVarint32(fieldNumber << 3);
        output.writeRawVarint64(value);
    }

    public void writeFixed64(int fieldNumber, long value) {
        output.writeRawVarint32(fieldNumber << 3 | 1);
        for (int i = 0; i < 8; i++) {
            output.writeRawByte((int) (value >>> (8 * i)));
        }
    }

    public void writeBytes(int fieldNumber, ByteString value) {
        output.writeRawVarint32(fieldNumber << 3 | 2);
        output.writeRawVarint32(value.size());
        for (int i = 0; i < value.size(); i++) {
            output.writeRawByte(value.byteAt(i));
        }
    }

    public void writeFixed32(int fieldNumber, int value) {
        output.writeRawVarint32(fieldNumber << 3 | 5);
        for (int i = 0; i < 4; i++) {
            output.writeRawByte(value >>> (8 * i));
        }
    }

    // A MessageSet item: group 1 holding the type id (field 2) and the message bytes (field 3).
    public void writeMessageSetItem(int fieldNumber, Object value) {
        output.writeRawVarint32(1 << 3 | 3);
        output.writeRawVarint32(2 << 3);
        output.writeRawVarint32(fieldNumber);
        writeBytes(3, (ByteString) value);
        output.writeRawVarint32(1 << 3 | 4);
    }
}
