// Stand-in for protobuf-nano's OutOfSpaceException (shaded in Play services).
package app.tags.eval;

import java.io.IOException;

public final class WriteException extends IOException {
    public WriteException(String message) {
        super(message);
    }
}
