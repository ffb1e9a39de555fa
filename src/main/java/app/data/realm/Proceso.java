/*
 * Realm model for a process step, holding a global id, a numeric id, a description, an order, a
 * number, a Boolean status, notes and a name. Values pass through the realmGet$/realmSet$
 * accessors of ProcesoRealmProxyInterface. The constructor seeds every column with an empty
 * string, zero or false, so a fresh object has no null column.
 */
package app.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.ProcesoRealmProxyInterface;

public class Proceso extends RealmObject implements Parcelable, ProcesoRealmProxyInterface {

  public String idGlobal;
  public int id;
  public String descripcion;
  public int orden;
  /**
   * A boxed Boolean, so unlike the int columns it can hold null if null is passed to setEstatus;
   * the constructor starts it at false.
   */
  public Boolean estatus;
  public String notas;
  public int numero;
  public String nombre;
    
  /**
   * The object context is injected first so that a Realm proxy instance can accept the defaults
   * written by the realmSet$ calls that follow.
   */
  public Proceso() {
      if (this instanceof io.realm.internal.RealmObjectProxy) {
          ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
      }
      realmSet$idGlobal("");
      realmSet$id(0);
      realmSet$descripcion("");
      realmSet$orden(0);
      realmSet$estatus(Boolean.valueOf(false));
      realmSet$notas("");
      realmSet$numero(0);
      realmSet$nombre("");
  }

    @Override
    public int realmGet$numero() {
        return numero;
    }

    @Override
    public String realmGet$idGlobal() {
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

    @Override
    public String realmGet$nombre() {
      return nombre;
    }

    public void realmSet$orden(int orden) {
        this.orden = orden;
    }

    public void realmSet$descripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    @Override
    public Boolean realmGet$estatus() {
       return this.estatus;
    }

    public void realmSet$numero(int numero) {
        this.numero = numero;
    }

    public void realmSet$notas(String notas) {
        this.notas = notas;
    }

    public void realmSet$nombre(String nombre) {
        this.nombre = nombre;
    }

    @Override public int describeContents() { return 0; }

  @Override
  public String realmGet$descripcion() {
    return descripcion;
  }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$orden() {
        return orden;
    }

  @Override
  public String realmGet$notas() {
    return notas;
  }

  @Override public void writeToParcel(Parcel out, int flags) {}

    // Realm columns under the names the transactions and screens use
    public void setIdGlobal(String idGlobal) { realmSet$idGlobal(idGlobal); }
    /**
     * The setters delegate to realmSet$, while the getters below read the fields directly.
     */
    public void setId(int id) { realmSet$id(id); }
    public void setDescripcion(String descripcion) { realmSet$descripcion(descripcion); }
    public void setOrden(int orden) { realmSet$orden(orden); }
    public void setEstatus(Boolean estatus) { realmSet$estatus(estatus); }
    public void setNotas(String notas) { realmSet$notas(notas); }
    public void setNumero(int numero) { realmSet$numero(numero); }
    public void setNombre(String nombre) { realmSet$nombre(nombre); }
    /**
     * getName returns descripcion, not nombre; nombre is read only through realmGet$nombre.
     */
    public String getName() { return this.descripcion; }
    public String getIdGlobal() { return this.idGlobal; }
    public int getId() { return this.id; }
    public int getNumero() { return this.numero; }

}
