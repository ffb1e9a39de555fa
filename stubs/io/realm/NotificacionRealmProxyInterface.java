// Stand-in for the Realm-generated proxy interface of Notificacion: its fields' getters.
package io.realm;

import java.util.Date;

public interface NotificacionRealmProxyInterface {
    String realmGet$dependencia();
    String realmGet$resolucionTramite();
    String realmGet$nombreTramite();
    int realmGet$idNotificacion();
    int realmGet$id();
    String realmGet$idGlobal();
    Date realmGet$fecCreacion();
    String realmGet$descripcion();
}
