// Stand-in for protobuf-lite's InvalidProtocolBufferException (second shaded copy in Play services).
package app.tags.eval;

import java.io.IOException;

public class InvalidMessageException extends IOException {
    public InvalidMessageException(String description) {
        super(description);
    }

    public static InvalidMessageException invalidWireType() {
        return new InvalidMessageException("Protocol message tag had invalid wire type.");
    }
}
