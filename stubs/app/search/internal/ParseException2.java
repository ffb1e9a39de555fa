// Stand-in for protobuf-lite's InvalidProtocolBufferException (shaded in Play services). message() gives
// the failure for a tag with an invalid wire type.
package app.search.internal;

import java.io.IOException;

public class ParseException2 extends IOException {
    public ParseException2(String description) {
        super(description);
    }

    public static ParseFailure message() {
        return new ParseFailure("Protocol message tag had invalid wire type.");
    }
}
