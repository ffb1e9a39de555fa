/*
 * Converts an Android Bundle into a SearchProto.Document, recursing into nested bundles. Each
 * supported entry becomes a Field named by the bundle key, whose Value holds a string, a boolean
 * or a nested Document. Array entries yield one Field per non-null element, all under the same
 * key. Unsupported values are logged and skipped, and a "type" key also sets the document's type.
 */
package app.search.internal;

import android.os.Bundle;
import android.util.Log;

import util.StringSizes;

public abstract class SearchBundleConverter {
    /**
     * Field order follows the bundle's key iteration; example: {title:"A", tags:["x", null, "y"]}
     * gives fields title="A", tags="x", tags="y", with the null element dropped.
     */
    public static SearchProto.Document fromBundle(Bundle bundle) {
        // Gets a fresh Document builder through the default instance's NEW_BUILDER dynamic method;
        // Value and Field builders come from newBuilder instead.
        GeneratedMessage.Builder document = (SearchProto.Document.Builder) SearchProto.Document.DEFAULT_INSTANCE.dynamicMethod(GeneratedMessage.NEW_BUILDER, null, null);
        for (String key : bundle.keySet()) {
            // The untyped get lets the instanceof chain below pick the branch; a null value
            // matches none of them and reaches the log branch.
            Object value = bundle.get(key);
            if (value instanceof String) {
                GeneratedMessage.Builder valueBuilder = SearchProto.Value.newBuilder();
                String str = (String) value;
                // Every direct write to a builder's instance comes right after copyOnWrite; keep
                // that pairing when adding fields.
                valueBuilder.copyOnWrite();
                SearchProto.Value.setStringValue((SearchProto.Value) valueBuilder.instance, str);
                SearchProto.Value fieldValue = (SearchProto.Value) valueBuilder.build();
                GeneratedMessage.Builder fieldBuilder = SearchProto.Field.newBuilder();
                fieldBuilder.copyOnWrite();
                SearchProto.Field.setName((SearchProto.Field) fieldBuilder.instance, key);
                fieldBuilder.copyOnWrite();
                SearchProto.Field.setValue((SearchProto.Field) fieldBuilder.instance, fieldValue);
                SearchProto.Field field = (SearchProto.Field) fieldBuilder.build();
                document.copyOnWrite();
                SearchProto.Document.addField((SearchProto.Document) document.instance, field);
            } else if (value instanceof Bundle) {
                GeneratedMessage.Builder valueBuilder = SearchProto.Value.newBuilder();
                // The nested bundle is fully converted before it is stored as the bundle value, so
                // recursion depth follows the bundle's nesting.
                SearchProto.Document nested = fromBundle((Bundle) value);
                valueBuilder.copyOnWrite();
                SearchProto.Value.setBundleValue((SearchProto.Value) valueBuilder.instance, nested);
                SearchProto.Value fieldValue = (SearchProto.Value) valueBuilder.build();
                GeneratedMessage.Builder fieldBuilder = SearchProto.Field.newBuilder();
                fieldBuilder.copyOnWrite();
                SearchProto.Field.setName((SearchProto.Field) fieldBuilder.instance, key);
                fieldBuilder.copyOnWrite();
                SearchProto.Field.setValue((SearchProto.Field) fieldBuilder.instance, fieldValue);
                SearchProto.Field field = (SearchProto.Field) fieldBuilder.build();
                document.copyOnWrite();
                SearchProto.Document.addField((SearchProto.Document) document.instance, field);
            } else if (value instanceof String[]) {
                for (String str : (String[]) value) {
                    // Null elements are skipped rather than stored as fields.
                    if (str != null) {
                        GeneratedMessage.Builder valueBuilder = SearchProto.Value.newBuilder();
                        valueBuilder.copyOnWrite();
                        SearchProto.Value.setStringValue((SearchProto.Value) valueBuilder.instance, str);
                        SearchProto.Value fieldValue = (SearchProto.Value) valueBuilder.build();
                        GeneratedMessage.Builder fieldBuilder = SearchProto.Field.newBuilder();
                        fieldBuilder.copyOnWrite();
                        SearchProto.Field.setName((SearchProto.Field) fieldBuilder.instance, key);
                        fieldBuilder.copyOnWrite();
                        SearchProto.Field.setValue((SearchProto.Field) fieldBuilder.instance, fieldValue);
                        SearchProto.Field field = (SearchProto.Field) fieldBuilder.build();
                        document.copyOnWrite();
                        SearchProto.Document.addField((SearchProto.Document) document.instance, field);
                    }
                }
            } else if (value instanceof Bundle[]) {
                for (Bundle item : (Bundle[]) value) {
                    // Same per-element rule as for string arrays, with each element converted by
                    // recursion.
                    if (item != null) {
                        GeneratedMessage.Builder valueBuilder = SearchProto.Value.newBuilder();
                        SearchProto.Document nested = fromBundle(item);
                        valueBuilder.copyOnWrite();
                        SearchProto.Value.setBundleValue((SearchProto.Value) valueBuilder.instance, nested);
                        SearchProto.Value fieldValue = (SearchProto.Value) valueBuilder.build();
                        GeneratedMessage.Builder fieldBuilder = SearchProto.Field.newBuilder();
                        fieldBuilder.copyOnWrite();
                        SearchProto.Field.setName((SearchProto.Field) fieldBuilder.instance, key);
                        fieldBuilder.copyOnWrite();
                        SearchProto.Field.setValue((SearchProto.Field) fieldBuilder.instance, fieldValue);
                        SearchProto.Field field = (SearchProto.Field) fieldBuilder.build();
                        document.copyOnWrite();
                        SearchProto.Document.addField((SearchProto.Document) document.instance, field);
                    }
                }
            } else if (value instanceof Boolean) {
                GeneratedMessage.Builder valueBuilder = SearchProto.Value.newBuilder();
                boolean booleanValue = (Boolean) value;
                valueBuilder.copyOnWrite();
                SearchProto.Value.setBooleanValue((SearchProto.Value) valueBuilder.instance, booleanValue);
                SearchProto.Value fieldValue = (SearchProto.Value) valueBuilder.build();
                GeneratedMessage.Builder fieldBuilder = SearchProto.Field.newBuilder();
                fieldBuilder.copyOnWrite();
                SearchProto.Field.setName((SearchProto.Field) fieldBuilder.instance, key);
                fieldBuilder.copyOnWrite();
                SearchProto.Field.setValue((SearchProto.Field) fieldBuilder.instance, fieldValue);
                SearchProto.Field field = (SearchProto.Field) fieldBuilder.build();
                document.copyOnWrite();
                SearchProto.Document.addField((SearchProto.Document) document.instance, field);
            } else {
                // Logs under the "SearchIndex" tag and moves on to the next key; a null value
                // shows as "null".
                String valueOf = String.valueOf(value);
                // 19 is the length of the "Unsupported value: " prefix appended next.
                StringBuilder sb = new StringBuilder(StringSizes.capacityFor(valueOf, 19));
                sb.append("Unsupported value: ");
                sb.append(valueOf);
                Log.e("SearchIndex", sb.toString());
            }
        }
        // The loop does not skip "type", so a string type is both an ordinary field and the
        // document type; example: {type:"note"} gives field type="note" and document type "note".
        if (bundle.containsKey("type")) {
            // Bundle.getString yields null when the stored value is not a String, and that null is
            // what setType then receives.
            String type = bundle.getString("type");
            document.copyOnWrite();
            SearchProto.Document.setType((SearchProto.Document) document.instance, type);
        }
        return (SearchProto.Document) document.build();
    }
}
