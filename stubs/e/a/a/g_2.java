// Stand-in for Realm's io.realm.internal.InvalidRow under its ProGuard name: the row of a deleted object.
package e.a.a;

public enum g_2 implements s {
    INSTANCE;

    @Override public io.realm.internal.Table k() { throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?"); }

    @Override public long l() { throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?"); }
}
