// Stand-in for Realm's io.realm.RealmSchema: hands out a column's info by its Realm column name.
package io.realm;

import app.aviso.realm.core.columns.ColumnInfo;

public class RealmSchema {

    public ColumnInfo getColumnInfo(String column, RealmFieldType type) {
        return new ColumnInfo(column);
    }
}
