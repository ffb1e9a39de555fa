// Stand-in for protobuf-lite's AbstractMessageLite (shaded in Play services): a message that writes its
// fields and gives its encoded bytes.
package app.search.internal;

public abstract class MessageSerializer implements MessageLite {
    public abstract void writeTo(FieldWriter output);

    public ByteString toByteString() {
        CodedOutputStream.Writer bytes = new CodedOutputStream.Writer();
        writeTo(new FieldWriter(bytes));
        return bytes.toByteString();
    }
}
