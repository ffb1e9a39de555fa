// Stand-in for protobuf-nano's WireFormatNano (shaded in Play services).
package app.tags.eval;

import java.io.IOException;

public final class WireFormat {
    public static final long[] EMPTY_LONG_ARRAY = new long[0];

    // How many fields with this tag follow one another from the one whose tag was just read; the input is
    // left where it was.
    public static int repeatedFieldCount(CodedInput input, int tag) throws IOException {
        int start = input.bufferPos - input.bufferStart;
        int count = 1;
        input.skipField(tag);
        while (input.readTag() == tag) {
            input.skipField(tag);
            count++;
        }
        input.rewindTo(start, tag);
        return count;
    }
}
