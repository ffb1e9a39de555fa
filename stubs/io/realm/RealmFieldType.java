// Stand-in for Realm's io.realm.RealmFieldType (the one value the code names).
package io.realm;

public enum RealmFieldType { INTEGER }
