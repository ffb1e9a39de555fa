package app.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import app.aviso.realm.I;
import app.aviso.realm.V;

public class Resolucion extends I implements Parcelable, V {

  public String idGlobal;
  public int id;
  public String descripcion;
  public String codigo;
  public Boolean estatus;
  public String nombre;

  public Resolucion() {
      if (this instanceof e.a.a.q) {
          ((e.a.a.q) this).q();
      }
      a("");
      a(0);
      b("");
      c("");
      a(Boolean.valueOf(false));
      d("");
  }

    public String getDescripcion() {
        return M();
    }

    @Override public String M() {
        return descripcion;
    }

    @Override public String a() {
    return idGlobal;
    }

    public void a(int id) {
        this.id = id;
    }

    public void a(Boolean estatus) {
        this.estatus = estatus;
    }

    public void a(String idGlobal) {
        this.idGlobal = idGlobal;
    }

    @Override public String b() {
        return nombre;
    }

    public void b(String descripcion) {
        this.descripcion = descripcion;
    }

    @Override public Boolean c() {
        return estatus;
    }

    public void c(String codigo) {
        this.codigo = codigo;
    }

    public void d(String nombre) {
        this.nombre = nombre;
    }

    @Override public int describeContents() { return 0; }

    @Override public int ia() {
        return id;
    }

    @Override public String ma() {
        return codigo;
    }

  @Override public void writeToParcel(Parcel out, int flags) {}

    // Realm columns under the names the transactions and screens use
    public void setIdGlobal(String idGlobal) { a(idGlobal); }
    public void setId(int id) { a(id); }
    public void setDescripcion(String descripcion) { b(descripcion); }
    public void setCodigo(String codigo) { c(codigo); }
    public void setEstatus(Boolean estatus) { a(estatus); }
    public void setNombre(String nombre) { d(nombre); }
    public String getNombre() { return this.nombre; }
    public String getSiglas() { return this.codigo; }
    public String getDescripcionText() { return this.descripcion; }
    public int getIdDep() { return this.id; }

}
