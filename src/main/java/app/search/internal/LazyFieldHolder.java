/*
 * Holds a message in two volatile forms, the message value and its serialized bytes, either of
 * which may be absent. exchangeValue replaces the message and drops the bytes, while
 * getOrInitValue and getBytes fill a missing form under the holder's own lock using double-checked
 * locking. equals compares bytes or messages depending on which forms each side holds, filling in
 * a missing value when needed.
 */
package app.search.internal;

public class LazyFieldHolder {
    static {
        // Runs once, when the class is first initialized, before any holder is used.
        SchemaLoader.load();
    }

    public volatile MessageLite value;
    public volatile ByteString bytes;

    public final MessageLite exchangeValue(MessageLite value) {
        MessageLite originalValue = this.value;
        // Dropping the bytes keeps getBytes and getSerializedSize from reporting the old message.
        this.bytes = null;
        this.value = value;
        return originalValue;
    }

    /**
     * Only the first call on a holder with no value stores its argument; later calls return the
     * stored message and ignore the argument.
     */
    public final MessageLite getOrInitValue(MessageLite value) {
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        this.value = value;
                        this.bytes = ByteString.EMPTY;
                    } catch (InvalidProtocolBufferException e) {
                        this.value = value;
                        this.bytes = ByteString.EMPTY;
                    }
                }
            }
        }
        return this.value;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, which can judge a bytes-only holder equal
        // to one holding a message.
        return 1;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LazyFieldHolder)) {
            return false;
        }
        LazyFieldHolder thatField = (LazyFieldHolder) o;
        MessageLite thisValue = this.value;
        MessageLite thatValue = thatField.value;
        if (thisValue == null && thatValue == null) {
            return getBytes().equals(thatField.getBytes());
        } else if (thisValue != null && thatValue != null) {
            return thisValue.equals(thatValue);
        } else if (thisValue != null) {
            // Fills the other holder from this side's default instance if it has no value, so
            // equals can change the holder it compares with.
            return thisValue.equals(thatField.getOrInitValue(((GeneratedMessage) thisValue).getDefaultInstanceForType()));
        } else {
            GeneratedMessage thatMessage = (GeneratedMessage) thatValue;
            return getOrInitValue(thatMessage.getDefaultInstanceForType()).equals(thatMessage);
        }
    }

    /**
     * Prefers the cached bytes' length, falls back to the message's own size, and reports 0 when
     * both forms are absent.
     */
    public final int getSerializedSize() {
        if (this.bytes != null) {
            return this.bytes.size();
        } else if (this.value != null) {
            return ((GeneratedMessage) this.value).getSerializedSize();
        } else {
            return 0;
        }
    }

    public final ByteString getBytes() {
        if (this.bytes != null) {
            return this.bytes;
        }
        synchronized (this) {
            if (this.bytes != null) {
                return this.bytes;
            }
            if (this.value == null) {
                this.bytes = ByteString.EMPTY;
            } else {
                // The result stays cached until exchangeValue clears it.
                this.bytes = ((MessageSerializer) this.value).toByteString();
            }
            return this.bytes;
        }
    }
}
