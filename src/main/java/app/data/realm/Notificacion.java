/*
 * Realm model for one notification that belongs to a tramite; TraceabilitySyncTransaction fills
 * one for each entry of a payload's notificaciones array. Each column has a realmGet$/realmSet$
 * accessor pair from NotificacionRealmProxyInterface, and the public setters delegate to the
 * realmSet$ methods instead of assigning fields. The constructor gives every column a non-null
 * default.
 */
package app.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.NotificacionRealmProxyInterface;

import java.util.Date;

public class Notificacion extends RealmObject implements Parcelable, NotificacionRealmProxyInterface {

    /**
     * Key of the owning tramite: TraceabilitySyncTransaction sets it to the parent payload's
     * idGlobal, not to a per-notification value.
     */
    public String idGlobal;
    /**
     * id is copied from the parent payload's id, while idNotificacion comes from the notification
     * entry itself.
     */
    public int id;
    public int idNotificacion;
    public String nombreTramite;
    public String resolucionTramite;
    public String dependencia;
    public String descripcion;
    /**
     * Defaults to new Date(0L), the epoch, so an entry without fecCreacion still holds a non-null
     * date.
     */
    public Date fecCreacion;

  /**
   * When Realm builds a proxy instance, the object context is injected first, so it is in place
   * before the default realmSet$ calls below run. The defaults are empty strings, zeros and the
   * epoch.
   */
  public Notificacion() {
      if (this instanceof io.realm.internal.RealmObjectProxy) {
          ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
      }
      realmSet$idGlobal("");
      realmSet$id(0);
      realmSet$idNotificacion(0);
      realmSet$nombreTramite("");
      realmSet$resolucionTramite("");
      realmSet$dependencia("");
      realmSet$descripcion("");
      realmSet$fecCreacion(new Date(0L));
    }

    /**
     * The setters call realmSet$ rather than assigning the field, so a proxy subclass that
     * overrides that accessor receives the write.
     */
    public void setIdGlobal(String idGlobal) {
      realmSet$idGlobal(idGlobal);
    }

    public void setIdNotificacion(int idNotificacion){
        realmSet$idNotificacion(idNotificacion);
    }

    public void setResolucionTramite(String resolucionTramite) {
        realmSet$resolucionTramite(resolucionTramite);
    }

    public void setDependencia(String dependencia) {
        realmSet$dependencia(dependencia);
    }

    public void setDescripcion(String descripcion) {
        realmSet$descripcion(descripcion);
    }

    public void setId(int id) {
      realmSet$id(id);
    }

    public void setNombreTramite(String nombreTramite) {
        realmSet$nombreTramite(nombreTramite);
    }

    public void setFecCreacion(Date fecCreacion) {
        realmSet$fecCreacion(fecCreacion);
    }

    /**
     * In this class the accessor pairs required by the proxy interface only read and write the
     * backing fields.
     */
    @Override
    public String realmGet$dependencia() {
        return this.dependencia;
    }

    @Override
    public String realmGet$resolucionTramite() {
        return this.resolucionTramite;
    }

    @Override
    public String realmGet$nombreTramite() {
        return this.nombreTramite;
    }

    @Override
    public int realmGet$idNotificacion() {
        return this.idNotificacion;
    }

    public void realmSet$fecCreacion(Date fecCreacion) {
        this.fecCreacion = fecCreacion;
    }

    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    public void realmSet$idNotificacion(int idNotificacion) {
        this.idNotificacion = idNotificacion;
    }

    @Override public int describeContents() { return 0; }

    public void realmSet$idGlobal(String idGlobal) {
        this.idGlobal = idGlobal;
    }

    @Override
    public String realmGet$idGlobal() {
        return this.idGlobal;
    }

    public void realmSet$nombreTramite(String nombreTramite) {
        this.nombreTramite = nombreTramite;
    }

    public void realmSet$resolucionTramite(String resolucionTramite) {
        this.resolucionTramite = resolucionTramite;
    }

    public void realmSet$dependencia(String dependencia) {
        this.dependencia = dependencia;
    }

    @Override
    public Date realmGet$fecCreacion() {
        return this.fecCreacion;
    }

    public void realmSet$descripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    @Override
    public String realmGet$descripcion() {
        return this.descripcion;
    }

    @Override public void writeToParcel(Parcel out, int flags) {}

    // Realm columns under the names the transactions and screens use
    public String getDescripcion() { return this.descripcion; }
    /**
     * getFechaCreacion returns fecCreacion. These getters read the fields directly instead of
     * going through realmGet$.
     */
    public Date getFechaCreacion() { return this.fecCreacion; }
    public String getNombreTramite() { return this.nombreTramite; }
    public String getResolucionTramite() { return this.resolucionTramite; }

}
