// Stand-in for a protobuf-nano message (Play services, shaded) that RepeatedLongsMessage holds as field 3:
// its fields are not read here, so all of them are kept as unknown fields and written back.
package app.tags.eval;

import java.io.IOException;

public final class RuleMessage extends ExtendableMessage<RuleMessage> {
    private static final RuleMessage[] EMPTY = new RuleMessage[0];

    public static RuleMessage[] getRules() {
        return EMPTY;
    }

    @Override
    public ProtoMessage mergeFrom(CodedInput input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
