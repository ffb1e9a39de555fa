// Stand-in for Realm's io.realm.internal.Row under its ProGuard name: k() = getTable, l() = getIndex.
package e.a.a;

public interface s {
    io.realm.internal.Table k();
    long l();
}
