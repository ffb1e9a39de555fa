// Stand-in for Realm's RealmObject under a ProGuard name (base of Notificacion, Proceso, Resolucion).
package app.aviso.realm;

public abstract class I extends io.realm.RealmObject {
}
