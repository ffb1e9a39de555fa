/*
 * Protocol-buffer message with an optional int32 index as field 1 and a repeated int64 list as
 * field 2, plus any unknown fields kept by the base class. writeTo and computeSize walk the fields
 * the same way, so the computed size matches the bytes written. mergeFrom appends to existing
 * values rather than replacing them. It accepts field 2 both with one tag per value and in the
 * packed length-prefixed form, while writeTo emits only the first.
 */
package app.tags.eval;

import java.io.IOException;

public final class IntLongsMessage extends ExtendableMessage<IntLongsMessage> {
    /**
     * Shared zero-length array, created lazily under the init lock and returned by getInstances on
     * every call; RepeatedLongsMessage uses it as the default for its macros field.
     */
    public static volatile IntLongsMessage[] instances;
    public Integer index = null;
    /**
     * Empty by default, so nothing is written for field 2 until values are set or merged.
     */
    public long[] values = WireFormat.EMPTY_LONG_ARRAY;

    public IntLongsMessage() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    public static IntLongsMessage[] getInstances() {
        if (instances == null) {
            synchronized (MessageUtils.LAZY_INIT_LOCK) {
                if (instances == null) {
                    instances = new IntLongsMessage[0];
                }
            }
        }
        return instances;
    }

    @Override
    public final void writeTo(CodedOutput output) throws WriteException {
        int i;
        if (this.index != null) {
            output.writeInt32(1, this.index.intValue());
        }
        if (this.values != null && this.values.length > 0) {
            for (i = 0; i < this.values.length; i++) {
                long value = this.values[i];
                // Tag 16 is field 2 with the varint wire type (2 << 3 | 0), and each value gets
                // its own tag, so values {1, 300} are written as 16, 1, 16, 0xAC, 0x02.
                output.writeRawVarint32(16);
                output.writeRawVarint64(value);
            }
        }
        // Unknown fields kept from parsing are written after the known fields.
        super.writeTo(output);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntLongsMessage)) {
            return false;
        }
        IntLongsMessage other = (IntLongsMessage) obj;
        if (this.index == null) {
            if (other.index != null) {
                return false;
            }
        } else if (!this.index.equals(other.index)) {
            return false;
        }
        if (!MessageUtils.longArraysEqual(this.values, other.values)) {
            return false;
        }
        // A null and an empty unknown-field set count as equal, matching hashCode, which adds 0
        // for both.
        if (this.unknownFields != null && !this.unknownFields.isEmpty()) {
            return this.unknownFields.equals(other.unknownFields);
        }
        if (other.unknownFields != null && !other.unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Folds the class name, index and values with the usual multiply-by-31 scheme; a null
        // index contributes 0.
        int hashCode = ((this.index == null ? 0 : this.index.hashCode()) + ((getClass().getName().hashCode() + 527) * 31)) * 31;
        int result = (MessageUtils.longArrayHash(this.values) + hashCode) * 31;
        if (!(this.unknownFields == null || this.unknownFields.isEmpty())) {
            i = this.unknownFields.hashCode();
        }
        return result + i;
    }

    @Override
    public final int computeSize() {
        int computeSize = super.computeSize();
        if (this.index != null) {
            computeSize += CodedOutput.computeInt32Size(1, this.index.intValue());
        }
        if (this.values == null || this.values.length <= 0) {
            return computeSize;
        }
        int dataSize = 0;
        for (int i = 0; i < this.values.length; i++) {
            dataSize += CodedOutput.computeRawVarint64Size(this.values[i]);
        }
        // Adds one tag byte per value because tag 16 fits in a single varint byte; for {1, 300}
        // that is 1 + 2 data bytes plus 2 tag bytes, so 5.
        return (computeSize + dataSize) + (this.values.length * 1);
    }

    @Override
    public final ProtoMessage mergeFrom(CodedInput input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted, so parsing stops and the message is
                // returned.
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint; a later occurrence overwrites an earlier one.
                case 8:
                    this.index = Integer.valueOf(input.readRawVarint32());
                    break;
                case 16:
                    // The loop below reads arrayLength values with a tag between each, so this
                    // count covers the run of consecutive tag-16 entries starting with the one
                    // just read.
                    int arrayLength = WireFormat.repeatedFieldCount(input, 16);
                    int length = this.values == null ? 0 : this.values.length;
                    long[] newValues = new long[(arrayLength + length)];
                    // Existing values are copied to the front first, so merging twice concatenates
                    // the two lists.
                    if (length != 0) {
                        System.arraycopy(this.values, 0, newValues, 0, length);
                    }
                    while (length < newValues.length - 1) {
                        newValues[length] = input.readRawVarint64();
                        input.readTag();
                        length++;
                    }
                    // The last value is read outside the loop, so the tag that follows it is left
                    // for readTag at the top of the outer loop.
                    newValues[length] = input.readRawVarint64();
                    this.values = newValues;
                    break;
                case 18:
                    // packed encoding: count the values first, then rewind and read them
                    int oldLimit = input.pushLimit(input.readRawVarint32());
                    // Records where the packed bytes begin so the reader can return there after
                    // counting.
                    int startPos = input.bufferPos - input.bufferStart;
                    arrayLength = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readRawVarint64();
                        arrayLength++;
                    }
                    input.rewindTo(startPos, input.lastTag);
                    length = this.values == null ? 0 : this.values.length;
                    long[] packedValues = new long[(length + arrayLength)];
                    if (length != 0) {
                        System.arraycopy(this.values, 0, packedValues, 0, length);
                    }
                    while (length < packedValues.length) {
                        packedValues[length] = input.readRawVarint64();
                        length++;
                    }
                    this.values = packedValues;
                    // Restores the enclosing limit saved by pushLimit so later fields are read
                    // past the packed block.
                    input.currentLimit = oldLimit;
                    input.recomputeBufferSizeAfterLimit();
                    break;
                default:
                    // Unknown tags are stored by the base class; when it declines one, parsing
                    // ends and the message is returned as read so far.
                    if (super.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
