// Stand-in for the App Indexing protobuf-lite messages (Play services icing, not published) that
// SearchBundleConverter fills from a Bundle: Document {repeated Field field = 1; string type = 2},
// Field {string name = 1; Value value = 2}, Value {oneof: string string_value = 1; bool boolean_value = 2;
// Document bundle_value = 3}.
package app.search.internal;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class SearchProto {
    static ByteString utf8(String text) {
        return new ByteString(text.getBytes(StandardCharsets.UTF_8));
    }

    public static final class Document extends GeneratedMessage {
        public static final Document DEFAULT_INSTANCE = new Document();

        public List<Field> fields = new ArrayList<>();
        public String type;

        public static void addField(Document document, Field field) {
            document.fields.add(field);
        }

        public static void setType(Document document, String type) {
            document.type = type;
        }

        @Override
        public Object dynamicMethod(int method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    Document copy = new Document();
                    if (arg0 != null) {
                        Document from = (Document) arg0;
                        copy.fields = new ArrayList<>(from.fields);
                        copy.type = from.type;
                        copy.unknownFields = from.unknownFields;
                    }
                    return copy;
                case NEW_BUILDER:
                    return new Builder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public void writeTo(FieldWriter output) {
            for (Field field : fields) {
                output.writeBytes(1, field.toByteString());
            }
            if (type != null) {
                output.writeBytes(2, utf8(type));
            }
            unknownFields.writeTo(output);
        }

        public static final class Builder extends GeneratedMessage.Builder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class Field extends GeneratedMessage {
        public static final Field DEFAULT_INSTANCE = new Field();

        public String name;
        public Value value;

        public static GeneratedMessage.Builder newBuilder() {
            return (GeneratedMessage.Builder) DEFAULT_INSTANCE.dynamicMethod(NEW_BUILDER, null, null);
        }

        public static void setName(Field field, String name) {
            field.name = name;
        }

        public static void setValue(Field field, Value value) {
            field.value = value;
        }

        @Override
        public Object dynamicMethod(int method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    Field copy = new Field();
                    if (arg0 != null) {
                        Field from = (Field) arg0;
                        copy.name = from.name;
                        copy.value = from.value;
                        copy.unknownFields = from.unknownFields;
                    }
                    return copy;
                case NEW_BUILDER:
                    return new GeneratedMessage.Builder(DEFAULT_INSTANCE);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public void writeTo(FieldWriter output) {
            if (name != null) {
                output.writeBytes(1, utf8(name));
            }
            if (value != null) {
                output.writeBytes(2, value.toByteString());
            }
            unknownFields.writeTo(output);
        }
    }

    public static final class Value extends GeneratedMessage {
        public static final Value DEFAULT_INSTANCE = new Value();

        // The one value set: a String, a Boolean or a Document.
        public Object value;

        public static GeneratedMessage.Builder newBuilder() {
            return (GeneratedMessage.Builder) DEFAULT_INSTANCE.dynamicMethod(NEW_BUILDER, null, null);
        }

        public static void setStringValue(Value value, String stringValue) {
            value.value = stringValue;
        }

        public static void setBooleanValue(Value value, boolean booleanValue) {
            value.value = booleanValue;
        }

        public static void setBundleValue(Value value, Document bundleValue) {
            value.value = bundleValue;
        }

        @Override
        public Object dynamicMethod(int method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    Value copy = new Value();
                    if (arg0 != null) {
                        copy.value = ((Value) arg0).value;
                        copy.unknownFields = ((Value) arg0).unknownFields;
                    }
                    return copy;
                case NEW_BUILDER:
                    return new GeneratedMessage.Builder(DEFAULT_INSTANCE);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public void writeTo(FieldWriter output) {
            if (value instanceof String) {
                output.writeBytes(1, utf8((String) value));
            } else if (value instanceof Boolean) {
                output.writeInt64(2, (Boolean) value ? 1 : 0);
            } else if (value instanceof Document) {
                output.writeBytes(3, ((Document) value).toByteString());
            }
            unknownFields.writeTo(output);
        }
    }
}
