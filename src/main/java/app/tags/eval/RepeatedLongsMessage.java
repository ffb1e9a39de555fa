/*
 * Protocol-buffer message holding two repeated int64 lists (fields 1 and 2), repeated RuleMessage
 * entries (field 3) and repeated IntLongsMessage entries (field 4), plus unknown fields kept by
 * the base class. writeTo emits each int64 with its own tag. mergeFrom accepts both that form and
 * the packed form, and every case appends to what is already held. Null entries in the message
 * arrays are skipped by both writeTo and computeSize, so the computed size matches the written
 * bytes.
 */
package app.tags.eval;

import java.io.IOException;

public final class RepeatedLongsMessage extends ExtendableMessage<RepeatedLongsMessage> {
    /**
     * Both int64 lists start as the shared empty array; merging builds new arrays and copies from
     * the old ones rather than writing into them.
     */
    public long[] rawValues = WireFormat.EMPTY_LONG_ARRAY;
    public long[] sampledValues = WireFormat.EMPTY_LONG_ARRAY;
    public RuleMessage[] rules = RuleMessage.getRules();
    /**
     * For IntLongsMessage this default is a zero-length array shared by every instance, so an
     * untouched message writes no field-4 entries.
     */
    public IntLongsMessage[] macros = IntLongsMessage.getInstances();

    public RepeatedLongsMessage() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(CodedOutput output) throws WriteException {
        int i;
        if (this.rawValues != null && this.rawValues.length > 0) {
            for (i = 0; i < this.rawValues.length; i++) {
                long value = this.rawValues[i];
                // Tag 8 is field 1 with the varint wire type (1 << 3 | 0); a value of 5 is written
                // as the bytes 8, 5.
                output.writeRawVarint32(8);
                output.writeRawVarint64(value);
            }
        }
        if (this.sampledValues != null && this.sampledValues.length > 0) {
            for (i = 0; i < this.sampledValues.length; i++) {
                long value = this.sampledValues[i];
                // Tag 16 is field 2 as a varint, written once per value in the same way.
                output.writeRawVarint32(16);
                output.writeRawVarint64(value);
            }
        }
        if (this.rules != null && this.rules.length > 0) {
            for (i = 0; i < this.rules.length; i++) {
                RuleMessage ruleMessage = this.rules[i];
                // Null entries are skipped here and in computeSize alike.
                if (ruleMessage != null) {
                    // Field 3 is written as a length-delimited nested message, which mergeFrom
                    // reads back under tag 26 (3 << 3 | 2).
                    output.writeMessage(3, ruleMessage);
                }
            }
        }
        if (this.macros != null && this.macros.length > 0) {
            for (i = 0; i < this.macros.length; i++) {
                IntLongsMessage macro = this.macros[i];
                if (macro != null) {
                    // Field 4 likewise comes back under tag 34 (4 << 3 | 2).
                    output.writeMessage(4, macro);
                }
            }
        }
        // Unknown fields kept from parsing follow all known fields.
        super.writeTo(output);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RepeatedLongsMessage)) {
            return false;
        }
        RepeatedLongsMessage other = (RepeatedLongsMessage) obj;
        if (!MessageUtils.longArraysEqual(this.rawValues, other.rawValues)) {
            return false;
        }
        if (!MessageUtils.longArraysEqual(this.sampledValues, other.sampledValues)) {
            return false;
        }
        // Message arrays are compared element by element through a MessageUtils helper, in the
        // same field order that hashCode uses.
        if (!MessageUtils.objectArraysEqual(this.rules, other.rules)) {
            return false;
        }
        if (!MessageUtils.objectArraysEqual(this.macros, other.macros)) {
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
        // Folds the class name, both int64 lists and both message arrays with the multiply-by-31
        // scheme, then adds the unknown fields' hash only when there are any.
        return (((this.unknownFields == null || this.unknownFields.isEmpty()) ? 0 : this.unknownFields.hashCode()) + ((((((((((getClass().getName().hashCode() + 527) * 31) + MessageUtils.longArrayHash(this.rawValues)) * 31) + MessageUtils.longArrayHash(this.sampledValues)) * 31) + MessageUtils.objectArrayHash(this.rules)) * 31) + MessageUtils.objectArrayHash(this.macros)) * 31));
    }

    @Override
    public final int computeSize() {
        int computeSize = super.computeSize();
        if (this.rawValues != null && this.rawValues.length > 0) {
            int i;
            int dataSize = 0;
            for (i = 0; i < this.rawValues.length; i++) {
                dataSize += CodedOutput.computeRawVarint64Size(this.rawValues[i]);
            }
            // One tag byte per value because tag 8 fits in a single varint byte; rawValues {5,
            // 200} give 1 + 2 data bytes plus 2 tag bytes, so 5.
            computeSize = (computeSize + dataSize) + (this.rawValues.length * 1);
        }
        if (this.sampledValues != null && this.sampledValues.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.sampledValues.length; i++) {
                dataSize += CodedOutput.computeRawVarint64Size(this.sampledValues[i]);
            }
            // Same count for field 2, whose tag 16 is also a single byte.
            computeSize = (computeSize + dataSize) + (this.sampledValues.length * 1);
        }
        if (this.rules != null && this.rules.length > 0) {
            for (int i = 0; i < this.rules.length; i++) {
                RuleMessage ruleMessage = this.rules[i];
                if (ruleMessage != null) {
                    // Sized per non-null entry with the same field number that writeTo uses.
                    computeSize += CodedOutput.computeMessageSize(3, ruleMessage);
                }
            }
        }
        // Returns early when there are no macros; the loop below adds field-4 entries the same way
        // as field 3.
        if (this.macros == null || this.macros.length <= 0) {
            return computeSize;
        }
        for (int i = 0; i < this.macros.length; i++) {
            IntLongsMessage macro = this.macros[i];
            if (macro != null) {
                computeSize += CodedOutput.computeMessageSize(4, macro);
            }
        }
        return computeSize;
    }

    @Override
    public final ProtoMessage mergeFrom(CodedInput input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Declared outside the switch so the repeated cases can share them; each case assigns
            // them before use.
            int oldLimit;
            long[] newValues;
            int length;
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Counts the run of consecutive tag-8 entries starting with the one just read,
                    // so all of them are read in one pass.
                    int arrayLength = WireFormat.repeatedFieldCount(input, 8);
                    length = this.rawValues == null ? 0 : this.rawValues.length;
                    newValues = new long[(arrayLength + length)];
                    if (length != 0) {
                        // Old values are copied to the front, so new values append rather than
                        // replace.
                        System.arraycopy(this.rawValues, 0, newValues, 0, length);
                    }
                    // The last value is read after the loop, so the tag following the run stays
                    // unread for the outer readTag.
                    while (length < newValues.length - 1) {
                        newValues[length] = input.readRawVarint64();
                        input.readTag();
                        length++;
                    }
                    newValues[length] = input.readRawVarint64();
                    this.rawValues = newValues;
                    break;
                case 10:
                    // packed encoding: count the values first, then rewind and read them
                    oldLimit = input.pushLimit(input.readRawVarint32());
                    // Marks the start of the packed bytes so the reader can go back there after
                    // counting.
                    int startPos = input.bufferPos - input.bufferStart;
                    arrayLength = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readRawVarint64();
                        arrayLength++;
                    }
                    input.rewindTo(startPos, input.lastTag);
                    length = this.rawValues == null ? 0 : this.rawValues.length;
                    newValues = new long[(length + arrayLength)];
                    if (length != 0) {
                        System.arraycopy(this.rawValues, 0, newValues, 0, length);
                    }
                    while (length < newValues.length) {
                        newValues[length] = input.readRawVarint64();
                        length++;
                    }
                    this.rawValues = newValues;
                    // Restores the limit saved by pushLimit so parsing continues after the packed
                    // block.
                    input.currentLimit = oldLimit;
                    input.recomputeBufferSizeAfterLimit();
                    break;
                case 16:
                    // Field 2 without packing, handled like tag 8 but into sampledValues.
                    arrayLength = WireFormat.repeatedFieldCount(input, 16);
                    length = this.sampledValues == null ? 0 : this.sampledValues.length;
                    newValues = new long[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.sampledValues, 0, newValues, 0, length);
                    }
                    while (length < newValues.length - 1) {
                        newValues[length] = input.readRawVarint64();
                        input.readTag();
                        length++;
                    }
                    newValues[length] = input.readRawVarint64();
                    this.sampledValues = newValues;
                    break;
                // Field 2 packed (2 << 3 | 2) counts its values, rewinds, then reads them, as tag
                // 10 does for rawValues.
                case 18:
                    oldLimit = input.pushLimit(input.readRawVarint32());
                    startPos = input.bufferPos - input.bufferStart;
                    arrayLength = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        input.readRawVarint64();
                        arrayLength++;
                    }
                    input.rewindTo(startPos, input.lastTag);
                    length = this.sampledValues == null ? 0 : this.sampledValues.length;
                    newValues = new long[(length + arrayLength)];
                    if (length != 0) {
                        System.arraycopy(this.sampledValues, 0, newValues, 0, length);
                    }
                    while (length < newValues.length) {
                        newValues[length] = input.readRawVarint64();
                        length++;
                    }
                    this.sampledValues = newValues;
                    input.currentLimit = oldLimit;
                    input.recomputeBufferSizeAfterLimit();
                    break;
                case 26:
                    // Counts consecutive tag-26 entries; each one is read into a new RuleMessage
                    // appended after the existing ones.
                    arrayLength = WireFormat.repeatedFieldCount(input, 26);
                    length = this.rules == null ? 0 : this.rules.length;
                    RuleMessage[] newRules = new RuleMessage[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.rules, 0, newRules, 0, length);
                    }
                    while (length < newRules.length - 1) {
                        newRules[length] = new RuleMessage();
                        input.readMessage(newRules[length]);
                        input.readTag();
                        length++;
                    }
                    newRules[length] = new RuleMessage();
                    // The final entry is read without taking the next tag, which the outer loop
                    // then reads.
                    input.readMessage(newRules[length]);
                    this.rules = newRules;
                    break;
                case 34:
                    // Field 4 entries are parsed the same way into new IntLongsMessage objects.
                    arrayLength = WireFormat.repeatedFieldCount(input, 34);
                    length = this.macros == null ? 0 : this.macros.length;
                    IntLongsMessage[] newMacros = new IntLongsMessage[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.macros, 0, newMacros, 0, length);
                    }
                    while (length < newMacros.length - 1) {
                        newMacros[length] = new IntLongsMessage();
                        input.readMessage(newMacros[length]);
                        input.readTag();
                        length++;
                    }
                    newMacros[length] = new IntLongsMessage();
                    input.readMessage(newMacros[length]);
                    this.macros = newMacros;
                    break;
                default:
                    // Unknown tags are stored by the base class; if it declines one, parsing stops
                    // and the message is returned as read so far.
                    if (super.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
