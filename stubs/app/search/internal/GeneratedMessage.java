// Stand-in for protobuf-lite's GeneratedMessageLite (shaded in Play services). dynamicMethod takes the
// method number the bundled code passes: 4 = new mutable instance (a copy of arg0 when given),
// 5 = new builder, 6 = default instance.
package app.search.internal;

public abstract class GeneratedMessage extends MessageSerializer {
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;
    public static final int GET_DEFAULT_INSTANCE = 6;

    public UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    public MessageLite getDefaultInstanceForType() {
        return (MessageLite) dynamicMethod(GET_DEFAULT_INSTANCE, null, null);
    }

    public int getSerializedSize() {
        return toByteString().size();
    }

    public static class Builder {
        public GeneratedMessage instance;
        public boolean isBuilt;

        public Builder(GeneratedMessage defaultInstance) {
            this.instance = (GeneratedMessage) defaultInstance.dynamicMethod(NEW_MUTABLE_INSTANCE, null, null);
        }

        // Before a change: a message already handed out by build() is copied, so it stays as it was.
        public void copyOnWrite() {
            if (isBuilt) {
                instance = (GeneratedMessage) instance.dynamicMethod(NEW_MUTABLE_INSTANCE, instance, null);
                isBuilt = false;
            }
        }

        public GeneratedMessage build() {
            isBuilt = true;
            return instance;
        }
    }
}
