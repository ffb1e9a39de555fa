/*
 * Realm model for a resolution record with a global id, a numeric id, a description, a code, a
 * Boolean status and a name, accessed through the realmGet$/realmSet$ pairs of
 * ResolucionRealmProxyInterface. The constructor seeds non-null defaults, and the getters at the
 * end expose some columns under other names.
 */
package app.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.ResolucionRealmProxyInterface;

public class Resolucion extends RealmObject implements Parcelable, ResolucionRealmProxyInterface {

  public String idGlobal;
  public int id;
  public String descripcion;
  public String codigo;
  /**
   * A boxed Boolean, so it can hold null if null is passed to setEstatus; the constructor starts
   * it at false.
   */
  public Boolean estatus;
  public String nombre;

  /**
   * Injecting the object context first prepares a proxy instance before the default empty strings,
   * zeros and false are written.
   */
  public Resolucion() {
      if (this instanceof io.realm.internal.RealmObjectProxy) {
          ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
      }
      realmSet$idGlobal("");
      realmSet$id(0);
      realmSet$descripcion("");
      realmSet$codigo("");
      realmSet$estatus(Boolean.valueOf(false));
      realmSet$nombre("");
  }

    /**
     * Unlike the getters at the end, this one calls realmGet$descripcion, so an override of that
     * accessor is used.
     */
    public String getDescripcion() {
        return realmGet$descripcion();
    }

    @Override public String realmGet$descripcion() {
        return descripcion;
    }

    @Override public String realmGet$idGlobal() {
    return idGlobal;
    }

    public void realmSet$id(int id) {
        this.id = id;
    }

    public void realmSet$estatus(Boolean estatus) {
        this.estatus = estatus;
    }

    public void realmSet$idGlobal(String idGlobal) {
        this.idGlobal = idGlobal;
    }

    @Override public String realmGet$nombre() {
        return nombre;
    }

    public void realmSet$descripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    @Override public Boolean realmGet$estatus() {
        return estatus;
    }

    public void realmSet$codigo(String codigo) {
        this.codigo = codigo;
    }

    public void realmSet$nombre(String nombre) {
        this.nombre = nombre;
    }

    @Override public int describeContents() { return 0; }

    @Override public int realmGet$id() {
        return id;
    }

    @Override public String realmGet$codigo() {
        return codigo;
    }

  @Override public void writeToParcel(Parcel out, int flags) {}

    // Realm columns under the names the transactions and screens use
    public void setIdGlobal(String idGlobal) { realmSet$idGlobal(idGlobal); }
    public void setId(int id) { realmSet$id(id); }
    public void setDescripcion(String descripcion) { realmSet$descripcion(descripcion); }
    public void setCodigo(String codigo) { realmSet$codigo(codigo); }
    public void setEstatus(Boolean estatus) { realmSet$estatus(estatus); }
    public void setNombre(String nombre) { realmSet$nombre(nombre); }
    /**
     * getSiglas returns codigo and getIdDep returns id, so callers use those names for the code
     * and id columns.
     */
    public String getNombre() { return this.nombre; }
    public String getSiglas() { return this.codigo; }
    public int getIdDep() { return this.id; }

}
