// Stand-in for protobuf-nano's MessageNano (shaded in Play services): a message that sizes, writes and
// reads itself.
package app.tags.eval;

import java.io.IOException;

public abstract class ProtoMessage {
    public int cachedSize = -1;

    public int computeSize() {
        return 0;
    }

    public int getSerializedSize() {
        cachedSize = computeSize();
        return cachedSize;
    }

    public void writeTo(CodedOutput output) throws WriteException {
    }

    public abstract ProtoMessage mergeFrom(CodedInput input) throws IOException;
}
