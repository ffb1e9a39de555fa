/*
 * InvalidProtocolBufferException subtype carrying only the given reason text.
 */
package app.search.internal;

public final class ParseFailure extends InvalidProtocolBufferException {
    public ParseFailure(String reason) {
        super(reason);
    }
}
