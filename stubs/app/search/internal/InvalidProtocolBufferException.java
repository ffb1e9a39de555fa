// Stand-in for protobuf-lite's InvalidProtocolBufferException (shaded in Play services). message() gives
// the failure for a tag with an invalid wire type.
package app.search.internal;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String description) {
        super(description);
    }

    public static ParseFailure message() {
        return new ParseFailure("Protocol message tag had invalid wire type.");
    }
}
