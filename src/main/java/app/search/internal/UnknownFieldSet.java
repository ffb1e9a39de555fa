/*
 * Stores unknown protobuf fields as parallel arrays of tags and values, of which only the first
 * count entries are used. Each tag packs the field number above three wire-type bits, and the
 * boxed value type follows the wire type: Long for 0 and 1, ByteString for 2, a nested
 * UnknownFieldSet for group type 3 and Integer for 5. getSerializedSize computes and caches the
 * encoded size, writeTo and writeField emit fields in stored order through a FieldWriter, and
 * concat joins two sets.
 */
package app.search.internal;

import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * Shared empty instance with zero-length arrays, returned by getDefaultInstance.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);

    /**
     * The arrays may be longer than count; slots past it are ignored by every method here.
     */
    public int count;
    public int[] tags;
    public Object[] values;
    /**
     * -1 marks the size as not yet computed; getSerializedSize fills it in and then returns the
     * cached value.
     */
    public int memoizedSize = -1;

    public UnknownFieldSet() {
        // Starts empty with room for 8 entries.
        this(0, new int[8], new Object[8], true);
    }

    public static UnknownFieldSet getDefaultInstance() {
        return EMPTY;
    }

    public void makeImmutable() {}

    public final void writeTo(FieldSink writer) {
        // An empty set writes nothing and does not call begin.
        if (count == 0) return;
        FieldWriter fieldWriter = (FieldWriter) writer;
        fieldWriter.begin();
        for (int i = 0; i < count; i++) {
            writeField(tags[i], values[i], fieldWriter);
        }
    }

    public final int getSerializedSize() {
        int serializedSize = memoizedSize;
        if (serializedSize != -1) return serializedSize;

        serializedSize = 0;
        for (int i = 0; i < count; i++) {
            int tag = tags[i];
            // Example: tag 8 gives field number 8 >>> 3 = 1 and wire type 8 & 7 = 0, a varint.
            int fieldNumber = tag >>> 3;
            switch (tag & 7) {
            case 0:
                serializedSize +=
                        CodedOutputStream.computeUInt64Size(fieldNumber, (Long) values[i]);
                break;
            case 1:
                ((Long) values[i]).longValue();
                // Fixed64 costs the tag plus 8 bytes; example: field 2 has tag 16, one varint
                // byte, so 9 bytes.
                serializedSize +=
                        CodedOutputStream.computeUInt32SizeNoTag(fieldNumber << 3) + 8;
                break;
            case 2:
                serializedSize +=
                        CodedOutputStream.computeBytesSize(fieldNumber, (ByteString) values[i]);
                break;
            case 3:
                // A group has start and end tags, and the low three bits never change a tag's
                // varint length, so the size of fieldNumber << 3 is doubled before adding the
                // nested set's size.
                serializedSize +=
                        (CodedOutputStream
                                .computeUInt32SizeNoTag(fieldNumber << 3) * 2) +
                               ((UnknownFieldSet)values[i]).getSerializedSize();
                break;
            case 5:
                ((Integer) values[i]).intValue();
                // Fixed32 costs the tag plus 4 bytes.
                serializedSize +=
                        CodedOutputStream.computeUInt32SizeNoTag(fieldNumber << 3) + 4;
                break;
            default:
                // Wire types 4, 6 and 7 are not stored here and stop the computation.
                throw new IllegalStateException(InvalidProtocolBufferException.message());
            }
        }
        memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || !(obj instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet other = (UnknownFieldSet) obj;
        // Equality needs the same count, the same tags in the same order and pairwise equal
        // values; the same fields in another order compare unequal.
        if (count == other.count) {
            boolean allTagsMatch = true;
            for (int i = 0; i < count; ++i) {
                if (tags[i] != other.tags[i]) {
                    allTagsMatch = false;
                    break;
                }
            }
            if (allTagsMatch) {
                boolean allValuesMatch = true;
                for (int i = 0; i < count; ++i) {
                    if (!values[i].equals(other.values[i])) {
                        allValuesMatch = false;
                        break;
                    }
                }
                return allValuesMatch;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes count, a hash of the tag sequence and a hash of the value sequence over the first
        // count entries only, matching what equals compares.
        int hashKey = 17;
        hashKey = 31 * hashKey + count;
        int result = 17;
        for (int i = 0; i < count; ++i)
            result = 31 * result + tags[i];
        hashKey = 31 * hashKey + result;
        result = 17;
        for (int i = 0; i < count; ++i)
            result = 31 * result + values[i].hashCode();
        hashKey = 31 * hashKey + result;
        return hashKey;
    }

    /**
     * The arrays are kept without copying, so the caller hands them over to this set.
     */
    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
    }

    public static UnknownFieldSet concat(UnknownFieldSet first, UnknownFieldSet second) {
        // Example: counts 2 and 3 give arrays of length 5, with first's entries at 0-1 and
        // second's at 2-4.
        int count = first.count + second.count;
        // copyOf sizes the array to the combined count; any slots it copies past first.count are
        // overwritten by the arraycopy below.
        int[] tags = Arrays.copyOf(first.tags, count);
        System.arraycopy(second.tags, 0, tags, first.count, second.count);
        Object[] values = Arrays.copyOf(first.values, count);
        System.arraycopy(second.values, 0, values, first.count, second.count);
        return new UnknownFieldSet(count, tags, values, true);
    }

    // Writes every field as a message set item.
    public final void writeFieldsTo(FieldSink writer) {
        FieldWriter output = (FieldWriter) writer;
        // Unlike writeTo, begin is called even when the set is empty.
        output.begin();
        for (int i = 0; i < count; i++) {
            // Only the field number is taken from each tag; the wire-type bits are dropped.
            output.writeMessageSetItem(tags[i] >>> 3, values[i]);
        }
    }

    public static void writeField(int tag, Object value, FieldSink output) {
        int fieldNumber = tag >>> 3;
        switch (tag & 7) {
        case 0:
            ((FieldWriter) output).writeInt64(fieldNumber, ((Long) value));
            return;
        case 1:
            ((FieldWriter) output).writeFixed64(fieldNumber, (Long) value);
            return;
        case 2:
            ((FieldWriter) output).writeBytes(fieldNumber, (ByteString) value);
            return;
        case 3:
            FieldWriter writer = (FieldWriter) output;
            // Example: a group for field 5 is framed by raw tags 5 << 3 | 3 = 43 and 5 << 3 | 4 =
            // 44 around the nested fields.
            writer.begin();
            ((CodedOutputStream.Writer) writer.output).writeRawVarint32(fieldNumber << 3 | 3);
            ((UnknownFieldSet) value).writeTo(writer);
            ((CodedOutputStream.Writer) writer.output).writeRawVarint32(fieldNumber << 3 | 4);
            return;
        case 5:
            ((FieldWriter) output).writeFixed32(fieldNumber, (Integer) value);
            return;
        default:
            // Wire types 4, 6 and 7 fail here, as they do in getSerializedSize.
            throw new RuntimeException(InvalidProtocolBufferException.message());
        }
    }
}
