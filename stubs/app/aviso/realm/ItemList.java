// Stand-in for Realm's RealmList under a second ProGuard name.
package app.aviso.realm;

public class ItemList<T> extends E<T> {
}
