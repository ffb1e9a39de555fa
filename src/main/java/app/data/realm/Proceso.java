package app.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import app.aviso.realm.I;
import app.aviso.realm.T;

public class Proceso extends I implements Parcelable, T {

  public String idGlobal;
  public int id;
  public String descripcion;
  public int orden;
  public Boolean estatus;
  public String notas;
  public int numero;
  public String nombre;
    
  public Proceso() {
      if (this instanceof e.a.a.q) {
          ((e.a.a.q) this).q();
      }
      a("");
      a(0);
      b("");
      b(0);
      a(Boolean.valueOf(false));
      c("");
      c(0);
      d("");
  }

    @Override
    public int J() {
        return numero;
    }

    @Override
    public String a() {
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

    @Override
    public String b() {
      return nombre;
    }

    public void b(int orden) {
        this.orden = orden;
    }

    public void b(String descripcion) {
        this.descripcion = descripcion;
    }

    @Override
    public Boolean c() {
       return this.estatus;
    }

    public void c(int numero) {
        this.numero = numero;
    }

    public void c(String notas) {
        this.notas = notas;
    }

    public void d(String nombre) {
        this.nombre = nombre;
    }

    @Override public int describeContents() { return 0; }

  @Override
  public String e() {
    return descripcion;
  }

    @Override
    public int f() {
        return id;
    }

    @Override
    public int m() {
        return orden;
    }

  @Override
  public String r() {
    return notas;
  }

  @Override public void writeToParcel(Parcel out, int flags) {}

    // Realm columns under the names the transactions and screens use
    public void setIdGlobal(String idGlobal) { a(idGlobal); }
    public void setId(int id) { a(id); }
    public void setDescripcion(String descripcion) { b(descripcion); }
    public void setOrden(int orden) { b(orden); }
    public void setEstatus(Boolean estatus) { a(estatus); }
    public void setNotas(String notas) { c(notas); }
    public void setNumero(int numero) { c(numero); }
    public void setNombre(String nombre) { d(nombre); }
    public String getName() { return this.descripcion; }
    public String getDisplayName() { return this.descripcion; }
    public String getIdGlobal() { return this.idGlobal; }
    public int getId() { return this.id; }
    public int getNumero() { return this.numero; }

}
