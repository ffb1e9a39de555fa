// Stand-in for the Realm-generated proxy interface of Proceso: its fields' getters.
package io.realm;

public interface ProcesoRealmProxyInterface {
    int realmGet$numero();
    String realmGet$idGlobal();
    String realmGet$nombre();
    Boolean realmGet$estatus();
    String realmGet$descripcion();
    int realmGet$id();
    int realmGet$orden();
    String realmGet$notas();
}
