/*
 * Reads one field the message schema does not know and records it in a builder, chosen by the
 * protobuf wire type in the tag's low three bits. Varints go through the abstract addVarint.
 * Fixed64, length-delimited, fixed32 and group fields are stored directly into the builder, cast
 * to UnknownFieldSet and keyed by their full tag. Groups recurse through mergeOneFieldFrom until
 * the matching end-group tag arrives.
 */
package app.tags.eval;

public abstract class UnknownFieldMerger<T, B> {
    public abstract void addVarint(B builder, int fieldNumber, long value);

    public abstract void makeImmutable(Object message);

    public abstract B newBuilder();

    public abstract void mergeInto(Object message, B builder);

    public abstract T fromMessage(Object message);

    public abstract boolean readMessage(FieldReader reader);

    public abstract B toBuilder(Object message);

    public final boolean mergeOneFieldFrom(B builder, FieldReader reader) {
        try {
            int tag = ((InputReader) reader).tag;
            int fieldNumber = tag >>> 3;
            // Wire types are 0 varint, 1 fixed64, 2 length-delimited, 3 start group, 4 end group
            // and 5 fixed32; 6 and 7 reach the default and throw.
            switch (tag & 7) {
                case 0:
                    addVarint(builder, fieldNumber, ((InputReader) reader).readVarint64());
                    return true;
                case 1: {
                    // The stored key rebuilds the tag, so field 7 as fixed64 is kept under 7 << 3
                    // | 1 = 57.
                    long value = ((InputReader) reader).readFixed64();
                    UnknownFieldSetSchema schema = (UnknownFieldSetSchema) this;
                    ((UnknownFieldSet) builder).storeField(fieldNumber << 3 | 1, Long.valueOf(value));
                    return true;
                }
                case 2: {
                    ByteSequence bytes = ((InputReader) reader).readBytes();
                    UnknownFieldSetSchema schema = (UnknownFieldSetSchema) this;
                    ((UnknownFieldSet) builder).storeField(fieldNumber << 3 | 2, bytes);
                    return true;
                }
                case 3: {
                    UnknownFieldSetSchema schema = (UnknownFieldSetSchema) this;
                    UnknownFieldSet group = UnknownFieldSet.newInstance();
                    int startTag = fieldNumber << 3;
                    // For field 5 the group starts with tag 43 (5 << 3 | 3) and must end with tag
                    // 44, which endTag holds.
                    int endTag = startTag | 4;
                    InputReader input;
                    // Merges nested fields into the new set until the reader has no more fields or
                    // a nested call meets an end-group tag and returns false.
                    do {
                        input = (InputReader) reader;
                    } while (input.nextField() != Integer.MAX_VALUE && mergeOneFieldFrom((B) group, reader));
                    // The group must stop at its own field's end tag; any other stopping point is
                    // malformed input.
                    if (endTag != input.tag) {
                        throw new InvalidMessageException("Protocol message end-group tag did not match expected tag.");
                    }
                    // The nested set is made read-only before it is stored under the start-group
                    // tag.
                    group.makeReadOnly();
                    ((UnknownFieldSet) builder).storeField(startTag | 3, group);
                    return true;
                }
                // Returns false so the enclosing group loop stops at this end tag.
                case 4:
                    return false;
                case 5: {
                    int value = ((InputReader) reader).readFixed32();
                    UnknownFieldSetSchema schema = (UnknownFieldSetSchema) this;
                    ((UnknownFieldSet) builder).storeField(fieldNumber << 3 | 5, Integer.valueOf(value));
                    return true;
                }
                default:
                    throw InvalidMessageException.invalidWireType();
            }
        } catch (Throwable thrown) {
            // Every throwable, including the InvalidMessageException thrown above, leaves
            // unchanged; sneakyThrow never returns, so the throw here only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the reader without declaring them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
