// Stand-in for protobuf-lite's CodedOutputStream (shaded in Play services): encoded sizes of fields, and
// Writer, which collects raw encoded bytes.
package app.search.internal;

import java.io.ByteArrayOutputStream;

public final class CodedOutputStream {
    public static int computeUInt32SizeNoTag(int value) {
        return computeUInt64SizeNoTag(value & 0xFFFFFFFFL);
    }

    static int computeUInt64SizeNoTag(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public static int computeUInt64Size(int fieldNumber, long value) {
        return computeUInt32SizeNoTag(fieldNumber << 3) + computeUInt64SizeNoTag(value);
    }

    public static int computeBytesSize(int fieldNumber, ByteString value) {
        return computeUInt32SizeNoTag(fieldNumber << 3) + computeUInt32SizeNoTag(value.size()) + value.size();
    }

    public static final class Writer {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        public void writeRawByte(int value) {
            bytes.write(value);
        }

        public void writeRawVarint32(int value) {
            writeRawVarint64(value & 0xFFFFFFFFL);
        }

        public void writeRawVarint64(long value) {
            while ((value & ~0x7FL) != 0) {
                bytes.write((int) (value & 0x7F) | 0x80);
                value >>>= 7;
            }
            bytes.write((int) value);
        }

        public ByteString toByteString() {
            return new ByteString(bytes.toByteArray());
        }
    }
}
