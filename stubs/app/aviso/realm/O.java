// Stand-in for Realm's io.realm.Sort under its ProGuard name.
package app.aviso.realm;

public enum O { ASCENDING, DESCENDING }
