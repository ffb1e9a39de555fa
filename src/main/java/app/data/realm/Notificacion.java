package app.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import app.aviso.realm.I;
import app.aviso.realm.R;

import java.util.Date;

public class Notificacion extends I implements Parcelable, R {

    public String idGlobal;
    public int id;
    public int idNotificacion;
    public String nombreTramite;
    public String resolucionTramite;
    public String dependencia;
    public String descripcion;
    public Date fecCreacion;

  public Notificacion() {
      if (this instanceof e.a.a.q) {
          ((e.a.a.q) this).q();
      }
      f("");
      c(0);
      d(0);
      g("");
      h("");
      i("");
      j("");
      b(new Date(0L));
    }

    public void setIdGlobal(String idGlobal) {
      f(idGlobal);
    }

    public void setIdNotificacion(int idNotificacion){
        d(idNotificacion);
    }

    public void setResolucionTramite(String resolucionTramite) {
        h(resolucionTramite);
    }

    public void setDependencia(String dependencia) {
        i(dependencia);
    }

    public void setDescripcion(String descripcion) {
        j(descripcion);
    }

    public void setId(int id) {
      c(id);
    }

    public void setNombreTramite(String nombreTramite) {
        g(nombreTramite);
    }

    public void setFecCreacion(Date fecCreacion) {
        b(fecCreacion);
    }

    @Override
    public String A() {
        return this.dependencia;
    }

    @Override
    public String L() {
        return this.resolucionTramite;
    }

    @Override
    public String X() {
        return this.nombreTramite;
    }

    @Override
    public int Y() {
        return this.idNotificacion;
    }

    public void b(Date fecCreacion) {
        this.fecCreacion = fecCreacion;
    }

    public void c(int id) {
        this.id = id;
    }

    @Override
    public int d() {
        return this.id;
    }

    public void d(int idNotificacion) {
        this.idNotificacion = idNotificacion;
    }

    @Override public int describeContents() { return 0; }

    public void f(String idGlobal) {
        this.idGlobal = idGlobal;
    }

    @Override
    public String g() {
        return this.idGlobal;
    }

    public void g(String nombreTramite) {
        this.nombreTramite = nombreTramite;
    }

    public void h(String resolucionTramite) {
        this.resolucionTramite = resolucionTramite;
    }

    public void i(String dependencia) {
        this.dependencia = dependencia;
    }

    @Override
    public Date j() {
        return this.fecCreacion;
    }

    public void j(String descripcion) {
        this.descripcion = descripcion;
    }

    @Override
    public String s() {
        return this.descripcion;
    }

    @Override public void writeToParcel(Parcel out, int flags) {}

    // Realm columns under the names the transactions and screens use
    public void setIdGlobalTramite(String idGlobal) { f(idGlobal); }
    public void setIdTramite(int idTramite) { c(idTramite); }
    public void setFechaCreacion(Date fecha) { b(fecha); }
    public String getDescripcion() { return this.descripcion; }
    public Date getFechaCreacion() { return this.fecCreacion; }
    public String getNombreTramite() { return this.nombreTramite; }
    public String getResolucionTramite() { return this.resolucionTramite; }

}
