// Stand-in for Realm's io.realm.RealmSchema: hands out a field's descriptor by its Realm column name.
package io.realm;

import io.realm.internal.fields.FieldDescriptor;

public class RealmSchema {

    public FieldDescriptor getColumnIndices(String column, RealmFieldType... types) {
        return new FieldDescriptor(column);
    }
}
