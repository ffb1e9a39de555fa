// Stand-in for the Realm-generated proxy interface of Resolucion: its fields' getters.
package io.realm;

public interface ResolucionRealmProxyInterface {
    String realmGet$descripcion();
    String realmGet$idGlobal();
    String realmGet$nombre();
    Boolean realmGet$estatus();
    int realmGet$id();
    String realmGet$codigo();
}
