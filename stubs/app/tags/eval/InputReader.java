// Stand-in for protobuf-lite's CodedInputStreamReader (shaded in Play services): reads fields one by one from
// a CodedInput; tag is the tag of the current field.
package app.tags.eval;

import java.io.IOException;

public final class InputReader implements FieldReader {
    public final CodedInput input;
    public int tag;

    public InputReader(CodedInput input) {
        this.input = input;
    }

    // The next field's tag, or Integer.MAX_VALUE at the end of the input.
    public int nextField() throws IOException {
        tag = input.readTag();
        return tag == 0 ? Integer.MAX_VALUE : tag;
    }

    public long readVarint64() throws IOException {
        return input.readRawVarint64();
    }

    public long readFixed64() throws IOException {
        return input.readRawLittleEndian64();
    }

    public int readFixed32() throws IOException {
        return input.readRawLittleEndian32();
    }

    public ByteSequence readBytes() throws IOException {
        return new ByteSequence(input.readRawBytes(input.readRawVarint32()));
    }
}
