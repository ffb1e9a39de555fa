// Stand-in for protobuf-nano's ExtendableMessageNano (shaded in Play services): keeps the fields it does not
// know, each as its raw bytes (tag included), and writes them back.
package app.tags.eval;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ExtendableMessage<M extends ExtendableMessage<M>> extends ProtoMessage {
    public List<ByteSequence> unknownFields;

    @Override
    public int computeSize() {
        int size = 0;
        if (unknownFields != null) {
            for (ByteSequence field : unknownFields) {
                size += field.bytes.length;
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutput output) throws WriteException {
        if (unknownFields != null) {
            for (ByteSequence field : unknownFields) {
                output.writeRawBytes(field.bytes);
            }
        }
    }

    // Keeps the field whose tag was just read; false for an end-group tag.
    public boolean parseUnknownField(CodedInput input, int tag) throws IOException {
        int start = input.bufferPos - CodedOutput.computeRawVarint64Size(tag & 0xFFFFFFFFL);
        if (!input.skipField(tag)) {
            return false;
        }
        if (unknownFields == null) {
            unknownFields = new ArrayList<>();
        }
        unknownFields.add(new ByteSequence(Arrays.copyOfRange(input.buffer, start, input.bufferPos)));
        return true;
    }
}
